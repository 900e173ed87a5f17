/*
 * Wraps one int resource id, set only by the constructor because no setter exists.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

public class SplashBean extends BaseBean {
    private int resId;

    public SplashBean(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
