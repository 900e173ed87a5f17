package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;
import com.fenvolix.suppliercn.api.BaseMapToListBean;

/**
 * One page of the balance details (storeApi/getBalanceByShopId); the rows are ListBean.
 */
public class DollerListBean extends BaseMapToListBean<DollerListBean.ListBean> {

    /**
     * One balance movement.
     */
    public static class ListBean extends BaseBean {
        private String title;//标题
        private String money;//金额
        private String type;//类型 1订单收入 2订单支出 3售后 5提现被拒退回
        private String createDate;//时间
        private String orderId;//订单id
        private String refuse;//拒绝原因

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getType() {
            return type;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRefuse() {
            return refuse;
        }
    }
}
