/*
 * Holds one order of the order lists parsed from the server, with its payment stages in stageList.
 * All values are strings and no setters exist. stage and stageAll together give the progress, with
 * stage counted from 1. Each StageListBean holds a stage's share, its description and whether it
 * has been confirmed.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

import java.util.List;

/**
 * An order of the order lists (serviceStoreApi/serviceOrderList). Amounts, counts and stages are
 * strings.
 */
public class OrderBean extends BaseBean {
    private String id;//订单id
    private String orderNum;//订单号
    private String status;//状态 -2..3
    /**
     * Several images are joined by '|'. Take the first one after splitting on the escaped pipe, as
     * AfterServiceAdapter does.
     */
    private String img;//服务图片，以|分隔
    private String serviceName;//服务名称
    private String attributeName;//属性
    private String num;//数量
    private String shopMoney;//商家金额
    private String allMoney;//订单总额
    /**
     * stage counts from 1, so a stage of "2" with a stageAll of "3" means the second of three.
     * Subtract 1 before using it as an index into stageList.
     */
    private String stage;//当前阶段，从1开始
    private String stageAll;//阶段总数
    private String shopCollectMoney;//是否已催收 1是
    private List<StageListBean> stageList;//分期

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getStatus() {
        return status;
    }

    public String getImg() {
        return img;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public String getNum() {
        return num;
    }

    public String getShopMoney() {
        return shopMoney;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getStage() {
        return stage;
    }

    public String getStageAll() {
        return stageAll;
    }

    public String getShopCollectMoney() {
        return shopCollectMoney;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    /**
     * One payment stage.
     */
    public static class StageListBean extends BaseBean {
        private String money;//阶段比例
        private String remarks;//阶段说明
        private String isSure;//是否已确认 1是
        private String sureTime;//确认时间

        public String getMoney() {
            return money;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIsSure() {
            return isSure;
        }

        public String getSureTime() {
            return sureTime;
        }
    }
}
