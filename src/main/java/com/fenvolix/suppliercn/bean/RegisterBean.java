/*
 * Collects a new shop's sign-up data across the registration steps. Each field is a String with a
 * plain getter and setter, so one step fills its part, passes the same object on, and the next
 * step adds more. Setters store the value as given, with no trimming or checks, and any field no
 * step has set yet reads as null.
 */
package com.fenvolix.suppliercn.bean;

import com.fenvolix.common.base.BaseBean;

/**
 * What the three registration steps gather; travels between them as the "bean" extra.
 */
public class RegisterBean extends BaseBean {
    /**
     * Stored as text, not a number; compare it with "0" or "1" as strings, since nothing here
     * rejects other values.
     */
    private String type;//类型 0个人 1公司
    private String phone;//手机号
    private String password;//登录密码
    private String code;//短信验证码
    private String area0;//服务国家id
    private String areaCode;//手机区号
    private String shopName;//店铺名称
    private String person;//联系人
    private String area;//所在地区id
    private String address;//详细地址
    /**
     * zheng, fan and imgHand each hold one picture as a single string; the bean neither loads nor
     * checks the image.
     */
    private String zheng;//证件正面
    private String fan;//证件反面
    private String imgHand;//手持证件照
    private String introduction;//店铺简介
    /**
     * account, accountNumber, accountAddress and swift are all free text; no bank number or SWIFT
     * code format is checked here.
     */
    private String account;//开户名
    private String accountNumber;//银行账号
    private String accountAddress;//开户行地址
    private String swift;//SWIFT代码
    /**
     * Separate from address and area; setting one of them does not fill the others.
     */
    private String registerAddress;//注册所属国
    /**
     * lat and lon are strings, not doubles, so no parsing or range check happens here; a value
     * like "48.85" stays text until something else converts it.
     */
    private String lat;//纬度
    private String lon;//经度

    public String getType() {
        return type;
    }

    /**
     * Setters overwrite without merging, so a step that runs twice keeps only its last value.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getArea0() {
        return area0;
    }

    public void setArea0(String area0) {
        this.area0 = area0;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZheng() {
        return zheng;
    }

    public void setZheng(String zheng) {
        this.zheng = zheng;
    }

    public String getFan() {
        return fan;
    }

    public void setFan(String fan) {
        this.fan = fan;
    }

    public String getImgHand() {
        return imgHand;
    }

    public void setImgHand(String imgHand) {
        this.imgHand = imgHand;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountAddress() {
        return accountAddress;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public String getSwift() {
        return swift;
    }

    public void setSwift(String swift) {
        this.swift = swift;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
