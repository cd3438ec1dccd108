package com.fenvetro.dynamic.bean;

import com.fenvetro.provider.ui.dialog.PaySelectCoinDialog;

import java.io.Serializable;

/**
 * A coin the publisher can pay with: its logo, price, exposure price and the user's balance.
 */
public class DynamicCoinConfigBean implements Serializable, PaySelectCoinDialog.CoinItem {
    private String coinLogo;
    private String coinPrice;
    private String coinType;
    private String exposePrice;
    private String balance;

    public String getCoinLogo() {
        return coinLogo;
    }

    public void setCoinLogo(String coinLogo) {
        this.coinLogo = coinLogo;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getExposePrice() {
        return exposePrice;
    }

    public void setExposePrice(String exposePrice) {
        this.exposePrice = exposePrice;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
