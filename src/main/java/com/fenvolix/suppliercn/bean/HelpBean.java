/*
 * Holds a help article's id and title. It has getters only, with no setters and no constructor
 * that takes values.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A help article (storeApi/helpList).
 */
public class HelpBean extends BaseBean {
    private String id;//文章id
    private String title;//标题

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
