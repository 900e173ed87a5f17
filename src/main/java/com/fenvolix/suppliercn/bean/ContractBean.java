package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A contract template of the shop, or a platform contract.
 */
public class ContractBean extends BaseBean {
    private String id;//合同id
    private String name;//合同名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
