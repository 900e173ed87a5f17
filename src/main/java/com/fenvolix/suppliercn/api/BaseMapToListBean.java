package com.fenvolix.suppliercn.api;

import com.fenvolix.common.base.BaseBean;

import java.util.List;

/**
 * A paged answer whose rows sit under "rows"; MapToListFunction turns it into a plain list.
 */
public class BaseMapToListBean<R> extends BaseBean {
    private List<R> rows;//当前页的数据

    public List<R> getRows() {
        return rows;
    }
}
