package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A sum in transit (storeApi/getBalanceTransitDetails).
 */
public class OnLoadMoneyBean extends BaseBean {
    private String title;//标题
    private String createTime;//时间
    private String type;//类型 1收入 2订单 3售后
    private String money;//金额
    private String orderId;//订单id

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }
}
