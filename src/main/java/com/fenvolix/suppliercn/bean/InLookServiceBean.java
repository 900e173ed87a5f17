package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A service with its visit count.
 */
public class InLookServiceBean extends BaseBean {
    private String id;//服务id
    private String img;//服务图片
    private String name;//服务名称
    private String num;//访问量

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }
}
