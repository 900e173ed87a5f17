/*
 * Carries one order as a read-only row of the order-message list: ids, service name, the picture
 * string, the status code and two times. All are strings with getters only, so values arrive only
 * when the JSON is parsed by field name.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * An order message (the order list read as messages).
 */
public class OrderMsgBean extends BaseBean {
    private String id;//订单id
    private String orderNum;//订单号
    private String serviceName;//服务名称
    private String img;//服务图片，以|分隔
    private String status;//状态 -2..3
    private String createTime;//下单时间
    private String serviceDate;//服务时间

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImg() {
        return img;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getServiceDate() {
        return serviceDate;
    }
}
