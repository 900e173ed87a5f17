/*
 * Holds the service summary totals: overall amount, service fee, unsettled amount and order count.
 * Each one is kept as a string and has plain getters and setters.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class IndexBean extends BaseBean {
    /**
     * allMoney : 0.0
     * money : 0.0
     * notMoney : 0.0
     * num : 1
     */

    private String allMoney;//服务总金额
    private String money;//服务费
    private String notMoney;//未结算
    /**
     * The order count is also a string, such as "1", not an int.
     */
    private String num;//服务订单总数

    public String getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(String allMoney) {
        this.allMoney = allMoney;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNotMoney() {
        return notMoney;
    }

    public void setNotMoney(String notMoney) {
        this.notMoney = notMoney;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
