package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A service type; also posted on RxBus when one is picked.
 */
public class TypeBean extends BaseBean {
    private String id;//类型id
    private String pId;//上级类型id
    private String name;//类型名称
    private String periphery;//是否周边服务 1是

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPId() {
        return pId;
    }

    public void setPId(String pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public String getPeriphery() {
        return periphery;
    }

    public void setPeriphery(String periphery) {
        this.periphery = periphery;
    }
}
