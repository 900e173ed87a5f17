package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * A row of the after-sale list (serviceStoreApi/afterSaleList); the detail is loaded by id.
 */
public class AfterServiceBean extends BaseBean {
    private String id;//售后id
    private String orderNum;//订单号
    private String serviceName;//服务名称
    private String img;//服务图片，以|分隔
    private String status;//状态 -1..6
    private String money;//退款金额
    private String createDate;//申请时间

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

    public String getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }
}
