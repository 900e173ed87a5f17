/*
 * Holds three strings, an attribute, an image and a price, all set only by the constructor and
 * read through getters; the price is kept as text, not as a number.
 */
package com.fenvolix.suppliercn.event;

public class AttributeResultEvent {

    private String attribute;
    private String img;
    private String price;

    public AttributeResultEvent(String attribute, String img, String price) {
        this.attribute = attribute;
        this.img = img;
        this.price = price;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
