/*
 * Holds two string counts, num and leftNum, with plain accessors; both stay null until set.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class InLookBean extends BaseBean {

    /**
     * num : string
     * leftNum : string
     */

    private String num;
    private String leftNum;

    public String getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(String leftNum) {
        this.leftNum = leftNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

}
