/*
 * Carries an account balance summary: a shop record plus the same three statistics for all time,
 * yesterday and today, each held as a DetailBean.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class AccountBlanceBean extends BaseBean {

    /**
     * all : {"allMoney":0,"number":"string","num":0}
     * yesterday : {"allMoney":0,"number":"string","num":0}
     * today : {"allMoney":0,"number":"string","num":0}
     */

    private LoginBean shop;
    /**
     * Besides these three periods, the class also holds shop as a LoginBean.
     */
    private DetailBean all;
    private DetailBean yesterday;
    private DetailBean today;

    public LoginBean getShop() {
        return shop;
    }

    public void setShop(LoginBean shop) {
        this.shop = shop;
    }

    public DetailBean getAll() {
        return all;
    }

    public void setAll(DetailBean all) {
        this.all = all;
    }

    public DetailBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(DetailBean yesterday) {
        this.yesterday = yesterday;
    }

    public DetailBean getToday() {
        return today;
    }

    public void setToday(DetailBean today) {
        this.today = today;
    }

    /**
     * Each period's figures are kept as strings, even allMoney and num, which the sample above
     * shows as numbers. Callers must parse them before doing arithmetic.
     */
    public static class DetailBean extends BaseBean {
        /**
         * allMoney : 0.0
         * number : string
         * num : 0
         */

        private String allMoney;
        private String number;
        private String num;

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
