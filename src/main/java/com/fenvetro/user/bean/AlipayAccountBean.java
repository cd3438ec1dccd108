/*
 * Mutable holder of three strings, account, name and phone, each with a plain getter and setter;
 * being Serializable, it can travel whole as an Intent or Bundle extra.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A bound Alipay account.
 */
public class AlipayAccountBean implements Serializable {
    private String account;
    private String name;
    private String phone;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
