/*
 * Pairs a CircleBean with a position index and an optional array of URLs.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class ImageVideoBean extends BaseBean {

    private int position;
    private CircleBean circleBean;
    private String[] urls;

    public String[] getUrls() {
        return urls;
    }

    public void setUrls(String[] urls) {
        this.urls = urls;
    }

    /**
     * The constructor takes only position and circleBean, so getUrls returns null until setUrls is
     * called.
     */
    public ImageVideoBean(int position, CircleBean circleBean) {
        this.position = position;
        this.circleBean = circleBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CircleBean getCircleBean() {
        return circleBean;
    }

    public void setCircleBean(CircleBean circleBean) {
        this.circleBean = circleBean;
    }
}
