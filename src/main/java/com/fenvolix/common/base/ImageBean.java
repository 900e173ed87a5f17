package com.fenvolix.common.base;

import com.fenvolix.suppliercn.R;

/**
 * One picture (or video) of a picking grid. An empty path is the "add" tile.
 */
public class ImageBean extends BaseBean {

    private String imgPath;
    private int imgRes = R.drawable.common_add_img;
    private boolean video;

    public ImageBean(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getImgRes() {
        return imgRes;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
