/*
 * Describes one payment coin for mall orders: balance, logo, type, a minimum and an exchange rate,
 * all as text, plus the amount to pay.
 */
package com.fenvetro.app.bean;

import java.math.BigDecimal;

public class MallCoinBean {
    private String balance;
    private String coinLogo;
    private String coinType;
    private String min;
    /**
     * The pay amount alone is a BigDecimal, which keeps exact decimal digits; compare it with
     * compareTo, since equals also checks scale, so 1.0 and 1.00 differ.
     */
    private BigDecimal orderPayNum;
    private String rmbRate;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCoinLogo() {
        return coinLogo;
    }

    public void setCoinLogo(String coinLogo) {
        this.coinLogo = coinLogo;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public BigDecimal getOrderPayNum() {
        return orderPayNum;
    }

    public void setOrderPayNum(BigDecimal orderPayNum) {
        this.orderPayNum = orderPayNum;
    }

    public String getRmbRate() {
        return rmbRate;
    }

    public void setRmbRate(String rmbRate) {
        this.rmbRate = rmbRate;
    }
}
