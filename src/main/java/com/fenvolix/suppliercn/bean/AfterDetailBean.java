/*
 * Holds one after-sale order detail as strings, with a few getters that compute or translate
 * values instead of returning the stored field. getPayType turns the stored code into a display
 * label, and getStatus normalizes the status field and may rewrite it. getShopCoupon derives a
 * value from couponMoney and platformCoupon through MoneyUtil. Everything else is plain storage,
 * including stageList, which reuses OrderBean's nested stage type.
 */
package com.fenvolix.suppliercn.bean;

import android.text.TextUtils;

import com.fenvolix.common.base.BaseBean;
import com.fenvolix.suppliercn.util.MoneyUtil;

import java.util.List;

public class AfterDetailBean extends BaseBean {

    /**
     * Read through getStatus, which fills in "0" for null or empty and may replace it with "6".
     * That change is written back to this field, not just returned.
     */
    private String status;
    /**
     * id, serviceOrderId and serviceContractId are three separate identifiers, each with its own
     * accessor.
     */
    private String id;
    private String shopTime;
    /**
     * Stores the raw code, but getPayType never returns it, only a label.
     */
    private String payType;
    /**
     * This field and couponMoney both feed getShopCoupon, so changing either one changes the
     * derived shop coupon.
     */
    private String platformCoupon;
    private String platformTime;
    /**
     * Prices and amounts in this bean are held as strings rather than numbers.
     */
    private String price;
    private String allMoney;
    private String money;
    private String couponMoney;
    private String userimg;
    /**
     * user_name and userName are separate fields with separate accessors, and filling one leaves
     * the other null.
     */
    private String user_name;
    private String returnNum;
    private String serviceContractId;
    private String serviceName;
    private String userName;
    private String userId;
    private String serviceOrderId;
    private String phone;
    private String address;
    private String img;
    private String serviceDate;
    private String orderDate;
    private String payTime;
    private String orderNum;
    private String firstTypeName;
    private String secondTypeName;
    private String shopPhone;
    private String platformPhone;//平台电话
    private String platformMoney;
    private String shopMoney;
    private String shopReduceMoney;
    private String remarks;
    private String serviceCycle;
    private String createDate;
    private String reject;
    private String reason;
    private String reasonAccess;
    /**
     * Only the value "1" matters to getStatus, where it turns an empty or "0" status into "6".
     */
    private String isPlatform;
    private String weixin;
    private String demand;
    /**
     * The element type comes from OrderBean, so any change to that nested type changes what this
     * list holds.
     */
    private List<OrderBean.StageListBean> stageList;


    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Has no backing field or setter. The result is recomputed from couponMoney and platformCoupon
     * on each call, and setting those two is the only way to change it.
     */
    public String getShopCoupon() {
        return MoneyUtil.getSub(couponMoney, platformCoupon);
    }

    public List<OrderBean.StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<OrderBean.StageListBean> stageList) {
        this.stageList = stageList;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public String getFirstTypeName() {
        return firstTypeName;
    }

    public void setFirstTypeName(String firstTypeName) {
        this.firstTypeName = firstTypeName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getShopTime() {
        return shopTime;
    }

    public void setShopTime(String shopTime) {
        this.shopTime = shopTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Returns a Chinese display label. "0" gives the balance-payment label, "1" and "2" give two
     * named online payment methods, and any other value, including null or empty, gives the euro
     * bank-card label.
     */
    public String getPayType() {
        if ("0".equals(payType)) {
            return "余额支付";
        } else if ("1".equals(payType)) {
            return "微信支付";
        } else if ("2".equals(payType)) {
            return "支付宝支付";
        } else {
            return "欧元银行卡支付";
        }
    }

    /**
     * A later getPayType returns the label, not this code, so the value does not survive a round
     * trip through the getter.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getReject() {
        return reject;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    public String getPlatformCoupon() {
        return platformCoupon;
    }

    public void setPlatformCoupon(String platformCoupon) {
        this.platformCoupon = platformCoupon;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServiceCycle() {
        return serviceCycle;
    }

    public void setServiceCycle(String serviceCycle) {
        this.serviceCycle = serviceCycle;
    }

    public String getServiceContractId() {
        return serviceContractId;
    }

    public void setServiceContractId(String serviceContractId) {
        this.serviceContractId = serviceContractId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPlatformMoney() {
        return platformMoney;
    }

    public void setPlatformMoney(String platformMoney) {
        this.platformMoney = platformMoney;
    }

    public String getShopMoney() {
        return shopMoney;
    }

    public void setShopMoney(String shopMoney) {
        this.shopMoney = shopMoney;
    }

    public String getShopReduceMoney() {
        return shopReduceMoney;
    }

    public void setShopReduceMoney(String shopReduceMoney) {
        this.shopReduceMoney = shopReduceMoney;
    }

    public String getPlatformPhone() {
        return platformPhone;
    }

    public void setPlatformPhone(String platformPhone) {
        this.platformPhone = platformPhone;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlatformTime() {
        return platformTime;
    }

    public void setPlatformTime(String platformTime) {
        this.platformTime = platformTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(String returnNum) {
        this.returnNum = returnNum;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }

    public String getSecondTypeName() {
        return secondTypeName;
    }

    public void setSecondTypeName(String secondTypeName) {
        this.secondTypeName = secondTypeName;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getReasonAccess() {
        return reasonAccess;
    }

    public void setReasonAccess(String reasonAccess) {
        this.reasonAccess = reasonAccess;
    }

    public String getIsPlatform() {
        return isPlatform;
    }

    public void setIsPlatform(String isPlatform) {
        this.isPlatform = isPlatform;
    }

    /**
     * Example: a null status with isPlatform "1" becomes "0" and then "6". A status of "0" with
     * isPlatform "0" stays "0". A status of "3" is returned untouched whatever isPlatform holds.
     */
    public String getStatus() {
        // Because the normalized value is written back, a later setIsPlatform("0") cannot turn a
        // stored "6" back into "0"; only setStatus can.
        status = TextUtils.isEmpty(status) ? "0" : status;
        if ("0".equals(status) && "1".equals(isPlatform)) {
            status = "6";
        }
        return status;
    }

    /**
     * Stores the value as given; the remapping happens only when getStatus is read.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
