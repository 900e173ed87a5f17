package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A piece of feedback the shop sent (homeApi/getOpinionList), with the platform's reply.
 */
public class SuggestionBean extends BaseBean {
    private String content;//反馈内容
    private String createDate;//反馈时间
    private String reply;//平台回复

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getReply() {
        return reply;
    }
}
