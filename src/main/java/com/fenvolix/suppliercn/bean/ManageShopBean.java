/*
 * Holds one shop address parsed from the server, with its id, region name and street address as
 * read-only strings.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A shop address.
 */
public class ManageShopBean extends BaseBean {
    private String id;//地址id
    private String areaName;//地区名称
    private String address;//详细地址

    public String getId() {
        return id;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
