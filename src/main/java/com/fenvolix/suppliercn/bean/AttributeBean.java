package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

import java.util.List;

/**
 * An attribute group of the shop's services, with its values in childBeans.
 */
public class AttributeBean extends BaseBean {
    private String name;//属性名称
    private List<AttributeBean> childBeans;//属性值

    public String getName() {
        return name;
    }

    public List<AttributeBean> getChildBeans() {
        return childBeans;
    }
}
