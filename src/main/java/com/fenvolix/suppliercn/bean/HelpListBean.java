/*
 * Holds one help category parsed from the server, as a read-only id and name.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A help category (storeApi/helpType).
 */
public class HelpListBean extends BaseBean {
    private String id;//分类id
    private String name;//分类名称

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
