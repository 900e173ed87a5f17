package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A service or group buy of the shop; also posted on RxBus when one is picked.
 */
public class ServiceBean extends BaseBean {
    private String id;//服务id
    private String name;//服务名称
    private String img;//图片，以|分隔
    private String price;//价格
    private String number;//已售数量
    private String isContract;//是否有合同 0否
    private String isTuan;//是否团购 1是

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getNumber() {
        return number;
    }

    public String getIsContract() {
        return isContract;
    }

    public String getIsTuan() {
        return isTuan;
    }
}
