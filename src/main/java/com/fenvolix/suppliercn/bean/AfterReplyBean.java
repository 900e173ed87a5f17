package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * An after-sale request carried inside an order's detail (afterSaleList); one row of
 * AfterReplyListActivity, which opens the request's detail by id.
 */
public class AfterReplyBean extends BaseBean {
    private String id;//售后id
    private String status;//状态 -1..6
    private String reason;//申请原因
    private String money;//退款金额
    private String createDate;//申请时间

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }
}
