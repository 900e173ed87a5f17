package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A common phrase (常用语) of the chat input.
 */
public class ChangYongMsgBean extends BaseBean {
    private String id;//常用语id
    private String content;//内容

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
