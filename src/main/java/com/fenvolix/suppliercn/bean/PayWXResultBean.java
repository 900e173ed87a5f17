/*
 * Holds the WeChat pay parameters the server returns for one payment, read-only, as strings to be
 * handed on unchanged to the payment request.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * The WeChat pay parameters the server signs for one payment.
 */
public class PayWXResultBean extends BaseBean {
    private String appid;//应用id
    private String partnerid;//商户号
    private String prepayid;//预支付id
    private String noncestr;//随机串
    private String timestamp;//时间戳
    /**
     * package is a Java keyword, so the field is named packageX and this annotation maps it to the
     * JSON key package; without it the field would stay null.
     */
    @SerializedName("package")
    private String packageX;//扩展字段
    private String sign;//签名

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getSign() {
        return sign;
    }
}
