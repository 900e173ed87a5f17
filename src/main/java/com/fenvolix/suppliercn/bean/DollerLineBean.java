/*
 * Holds one point of a money-by-date series: a numeric amount paired with a date string.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class DollerLineBean extends BaseBean {
    /**
     * money : 0
     * selected_date : string
     */

    private double money;
    private String selected_date;

    /**
     * money is a double here, unlike the string amounts in the other beans, and stays 0.0 until it
     * is set.
     */
    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getSelected_date() {
        return selected_date;
    }

    public void setSelected_date(String selected_date) {
        this.selected_date = selected_date;
    }
}
