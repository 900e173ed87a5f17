package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * The answer of serviceStoreApi/messageDetailsJson; only the message title is read.
 */
public class ShareeBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean extends BaseBean {
        private String title;//标题

        public String getTitle() {
            return title;
        }
    }
}
