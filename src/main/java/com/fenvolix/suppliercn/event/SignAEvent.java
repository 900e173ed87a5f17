package com.fenvolix.suppliercn.event;

/**
 * Carries the URL of an uploaded signature or seal image to the contract page.
 */
public class SignAEvent {

    private String imgUrl;

    public SignAEvent(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
