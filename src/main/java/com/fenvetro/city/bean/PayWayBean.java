/*
 * Describes one payment option through plain getters and setters: a display name, a url, a numeric
 * type, balance text and optional bank card details.
 */
package com.fenvetro.city.bean;

import java.io.Serializable;

/**
 * Serializable, so an instance can be written whole, for example into an Intent or Bundle extra.
 * Every field is a String, int or Integer, all of which serialize.
 */
public class PayWayBean implements Serializable {
    private String name;
    private String url;
    private int type;
    private String balance;
    private String bankBaseMap;
    /**
     * Integer rather than int, so unlike type it can be null. Unboxing a null into int throws
     * NullPointerException.
     */
    private Integer bankCardId;
    private String bankCardNo;
    private String bankName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getBankBaseMap() {
        return bankBaseMap;
    }

    public void setBankBaseMap(String bankBaseMap) {
        this.bankBaseMap = bankBaseMap;
    }

    public Integer getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(Integer bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
