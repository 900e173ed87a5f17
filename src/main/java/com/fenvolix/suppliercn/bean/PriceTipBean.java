/*
 * Holds an id, an exchange rate kept as a String, and an invite amount typed as Object. Callers
 * must check or cast the runtime type of inviteMoney before using it as a number or as text.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class PriceTipBean  extends BaseBean {
    private String id;
    private Object inviteMoney;
    private String exchangeRate;

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public Object getInviteMoney() {
        return inviteMoney;
    }

    public void setInviteMoney(Object inviteMoney) {
        this.inviteMoney = inviteMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
