/*
 * Holds four totals, allMoney, money, notMoney and num, all as strings, although the sample below
 * shows them as numbers.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * Uses the same four field names as IndexBean, but the two are separate types and cannot stand in
 * for each other.
 */
public class DollerBean extends BaseBean {
    /**
     * allMoney : 0
     * money : 0
     * notMoney : 0
     * num : 0
     */

    private String allMoney;
    private String money;
    private String notMoney;
    private String num;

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
