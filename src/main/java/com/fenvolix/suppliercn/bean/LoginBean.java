/*
 * Holds the shop's own account and profile as parsed from the server. Every value is a string,
 * including amounts, counters, coordinates and status codes. There are no setters, so changing a
 * value here means replacing the whole bean. Several fields pack more than one value into one
 * string separated by '|'.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * The shop as the server keeps it: the login answer's data and storeApi/getShopById.
 * Amounts, counts and flags are strings.
 */
public class LoginBean extends BaseBean {
    private String id;//商家id
    private String type;//类型 0个人 1公司
    private String country;//服务国家id
    private String areaCode;//手机区号
    private String phone;//手机号
    private String shopName;//店铺名称
    private String headImg;//头像
    /**
     * balance and money are strings, so parse them before any arithmetic. Expect null when the
     * server's answer leaves them out.
     */
    private String balance;//账户余额
    private String money;//在途资金
    private String payPassword;//支付密码
    private String creditScore;//信用分
    private String creditDate;//信用评估时间
    /**
     * The four unread counters are strings. Parse one before comparing it with zero, and give a
     * null or non-numeric value a fallback.
     */
    private String shopPlatformNum;//未读系统消息数
    private String shopOrderNum;//未读订单消息数
    private String shopZanNum;//未读点赞数
    private String shopPLNum;//未读评论数
    private String accountName;//开户名
    private String shopNumber;//银行账号
    private String SWIFT;//SWIFT代码
    private String brankAddress;//开户行地址
    /**
     * This is a string code. Compare it with equals, since parsing it as a number fails on null.
     */
    private String marginStatus;//保证金状态 -2已退回 -1退款中 0未缴纳 1已缴纳
    private String img;//店铺图片
    private String introduction;//店铺简介
    private String person;//联系人
    private String areaName;//所在地区名称
    private String area;//所在地区id
    private String address;//详细地址
    /**
     * Three images are joined by '|' in the order front, back, held. Split on the escaped pipe
     * ("\\|"), because split takes a regex, and pick each image by its position.
     */
    private String idcard;//证件照 正面|反面|手持
    /**
     * Packs the licence and the shop icon the same way, with the licence first.
     */
    private String business;//营业执照|店铺图标
    private String refuse;//审核驳回原因
    private String registerCountry;//注册所属国 1-6
    /**
     * lat and lon are strings and must be parsed to double before numeric use.
     */
    private String lat;//纬度
    private String lon;//经度
    private String remarksUrl;//其他资料图片，以|分隔

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getCountry() {
        return country;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopName() {
        return shopName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getBalance() {
        return balance;
    }

    public String getMoney() {
        return money;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public String getCreditScore() {
        return creditScore;
    }

    public String getCreditDate() {
        return creditDate;
    }

    public String getShopPlatformNum() {
        return shopPlatformNum;
    }

    public String getShopOrderNum() {
        return shopOrderNum;
    }

    public String getShopZanNum() {
        return shopZanNum;
    }

    public String getShopPLNum() {
        return shopPLNum;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getShopNumber() {
        return shopNumber;
    }

    public String getSWIFT() {
        return SWIFT;
    }

    public String getBrankAddress() {
        return brankAddress;
    }

    public String getMarginStatus() {
        return marginStatus;
    }

    public String getImg() {
        return img;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPerson() {
        return person;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getBusiness() {
        return business;
    }

    public String getRefuse() {
        return refuse;
    }

    public String getRegisterCountry() {
        return registerCountry;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getRemarksUrl() {
        return remarksUrl;
    }
}
