package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A row of the home feed: an order (serviceOrderListHome) or a news item (message, type "3").
 * toString() gives the bean's JSON, which MarketDetailActivity reads as a MsgBean.
 */
public class FirstBean extends BaseBean {
    private String id;//id
    private String userName;//下单用户
    private String status;//订单状态 -2..3
    private String attributeName;//属性
    private String img;//图片，以|分隔
    private String serviceName;//服务名称
    private String allMoney;//订单金额
    private String orderNum;//订单号
    private String title;//资讯标题
    private String subtitle;//资讯内容
    private String createDate;//日期

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getStatus() {
        return status;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getImg() {
        return img;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCreateDate() {
        return createDate;
    }
}
