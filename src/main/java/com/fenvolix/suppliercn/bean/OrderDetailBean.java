/*
 * Holds the details of one order: its payment stages, its after-sale records and a nested order
 * record made of string-typed fields. Most members are plain getters and setters, but a few
 * getters compute their result instead of returning a stored field. isApply reads afterSaleList,
 * OrderBean.isCui reads shopCollectMoney, getShopCoupon combines the two coupon fields, and
 * getPayType turns the status and payType codes into a Chinese label. These derived getters depend
 * on their inputs being set first; in particular, status must be set before getPayType is called.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;
import com.fenvolix.suppliercn.util.MoneyUtil;

import java.util.List;

public class OrderDetailBean extends BaseBean {
    /**
     * The type is fully qualified because, inside this class, the simple name OrderBean resolves
     * to the nested OrderBean declared below, which has no StageListBean. The qualified name
     * reaches the top-level OrderBean class in the same package.
     */
    private List<com.fenvolix.suppliercn.bean.OrderBean.StageListBean> stages;
    /**
     * After-sale records for the order; only the size of this list decides what isApply returns.
     */
    private List<AfterReplyBean> afterSaleList;
    private boolean apply;

    public List<com.fenvolix.suppliercn.bean.OrderBean.StageListBean> getStages() {
        return stages;
    }

    public void setStages(List<com.fenvolix.suppliercn.bean.OrderBean.StageListBean> stages) {
        this.stages = stages;
    }

    public List<AfterReplyBean> getAfterSaleList() {
        return afterSaleList;
    }

    public void setAfterSaleList(List<AfterReplyBean> afterSaleList) {
        this.afterSaleList = afterSaleList;
    }

    /**
     * The result comes from afterSaleList, not from the apply field. A null list gives false, an
     * empty list gives false, and a list with one or more entries gives true. For example, a
     * response with two after-sale records yields true.
     */
    public boolean isApply() {
        if (afterSaleList == null) {
            return false;
        }
        return afterSaleList.size() > 0;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    /**
     * Nested order record; it stays null until setOrder is called, so callers of getOrder must
     * handle null.
     */
    private OrderBean order;

    /**
     * A static nested class, so instances can be created without an enclosing OrderDetailBean.
     * Every amount, count, id and date here is held as a String, so comparisons go through string
     * equality and amounts go through MoneyUtil rather than numeric fields.
     */
    public static class OrderBean extends BaseBean {
        private String id;
        private String shopId;
        private String serviceId;
        private String serviceCycle;
        private String createTime;
        private String carOrderNum;
        /**
         * Collection flag read by isCui; only the exact string "1" counts as set.
         */
        private String shopCollectMoney;
        private String collectMoneyTime;
        private String address;
        private String phone;
        private String isContract;
        private String orderContractId;
        private String serviceContractId;
        private String proportion;
        private String extension;
        private String img;
        private String attributeName;
        private String num;
        private String secondTypeName;
        private String remarks;
        /**
         * Raw payment-method code. getPayType maps it to a label, and no getter returns the raw
         * value.
         */
        private String payType;
        private boolean isCui;
        private String couponMoney;
        private String platformCoupon;
        private String firstTypeName;
        private String type;
        private String shopReduceMoney;

        /**
         * Computed on every call rather than stored, and it has no setter. It delegates to
         * MoneyUtil.getSub with couponMoney first and platformCoupon second, so the argument order
         * matters. Both inputs are strings, so how null or non-numeric values are handled depends
         * on MoneyUtil.
         */
        public String getShopCoupon() {
            return MoneyUtil.getSub(couponMoney, platformCoupon);

        }
        public String getAttributeName() {
            return attributeName;
        }

        public void setAttributeName(String attributeName) {
            this.attributeName = attributeName;
        }

        public String getShopReduceMoney() {
            return shopReduceMoney;
        }

        public void setShopReduceMoney(String shopReduceMoney) {
            this.shopReduceMoney = shopReduceMoney;
        }

        public String get_userImg() {
            return _userImg;
        }

        public void set_userImg(String _userImg) {
            this._userImg = _userImg;
        }

        /**
         * Declared after its accessors, which is legal because a Java field is visible throughout
         * its class whatever its position; serviceDate, payTime and the other late-declared fields
         * rely on the same rule.
         */
        private String _userImg;
        /**
         * Answers from shopCollectMoney, not from the isCui field. "1" gives true, and any other
         * value gives false, including null, because the literal is the receiver of equals.
         */
        public boolean isCui() {
            return "1".equals(shopCollectMoney);
        }

        /**
         * Order status code. getPayType reads it first, and a value of "0" or "-1" overrides the
         * payment method.
         */
        private String status;

        public String getOrderContractId() {
            return orderContractId;
        }

        public void setOrderContractId(String orderContractId) {
            this.orderContractId = orderContractId;
        }

        public String getIsContract() {
            return isContract;
        }

        public void setIsContract(String isContract) {
            this.isContract = isContract;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getServiceDate() {
            return serviceDate;
        }

        public void setServiceDate(String serviceDate) {
            this.serviceDate = serviceDate;
        }

        private String serviceDate;

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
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

        private String payTime;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        private String shopName;

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        private String orderNum;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns a display label rather than the stored code. status is checked first and
         * dereferenced directly, so it must be non-null before this is called; "0" or "-1" give
         * the unpaid label whatever payType holds. Otherwise payType "0" maps to balance payment,
         * "1" to WeChat Pay, "2" to Alipay, and any other value, null included, to the euro bank
         * card label. For example, status "2" with payType "1" returns the WeChat label, while
         * status "-1" with payType "1" returns the unpaid label.
         */
        public String getPayType() {
            if (status.equals("0") || status.equals("-1")) {
                return "未支付";
            }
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
         * Stores the raw code that getPayType translates.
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

        private String price;
        private String stageAll;

        public String getStageAll() {
            return stageAll;
        }

        public void setStageAll(String stageAll) {
            this.stageAll = stageAll;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        private String shopPhone;
        /**
         * This is the second argument to MoneyUtil.getSub in getShopCoupon, so changing it changes
         * that derived value.
         */
        public String getPlatformCoupon() {
            return platformCoupon;
        }

        public void setPlatformCoupon(String platformCoupon) {
            this.platformCoupon = platformCoupon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public String getServiceCycle() {
            return serviceCycle;
        }

        public void setServiceCycle(String serviceCycle) {
            this.serviceCycle = serviceCycle;
        }

        public String getStageMoney() {
            return stageMoney;
        }

        public void setStageMoney(String stageMoney) {
            this.stageMoney = stageMoney;
        }

        private String stageMoney;
        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        private String createDate;

        public String getPlatformMoney() {
            return platformMoney;
        }

        public void setPlatformMoney(String platformMoney) {
            this.platformMoney = platformMoney;
        }

        private String platformMoney;

        /*服务合同ID*/
        public String getServiceContractId() {
            return serviceContractId;
        }

        public void setServiceContractId(String serviceContractId) {
            this.serviceContractId = serviceContractId;
        }

        /**
         * Raw collection flag. isCui reads the same field, so setting "1" here makes isCui return
         * true.
         */
        public String getShopCollectMoney() {
            return shopCollectMoney;
        }

        public void setShopCollectMoney(String shopCollectMoney) {
            this.shopCollectMoney = shopCollectMoney;
        }

        public String getCollectMoneyTime() {
            return collectMoneyTime;
        }

        public void setCollectMoneyTime(String collectMoneyTime) {
            this.collectMoneyTime = collectMoneyTime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCarOrderNum() {
            return carOrderNum;
        }

        public void setCarOrderNum(String carOrderNum) {
            this.carOrderNum =  carOrderNum;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        private String serviceName;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        private String userName;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        private String userId;

        public String getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(String allMoney) {
            this.allMoney = allMoney;
        }

        public String getShopMoney() {
            return shopMoney;
        }

        public void setShopMoney(String shopMoney) {
            this.shopMoney = shopMoney;
        }

        private String allMoney;
        private String shopMoney;
        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        private String stage;
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        /**
         * This is the first argument to MoneyUtil.getSub in getShopCoupon.
         */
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the raw status code; getPayType is the method that maps it to a label.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }
}
