/*
 * Unlike the other beans here, every field has both a getter and a setter, so callers can build
 * the summary themselves, setting fee, pay way, its URL, rate and total in any order.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Summary shown before a withdrawal is confirmed.
 */
public class WithdrawInfoBean implements Serializable {
    private String fee;
    private String payWay;
    private String payWayUrl;
    private String rate;
    /**
     * total is stored as given; setting fee or rate does not recompute it.
     */
    private String total;

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayUrl() {
        return payWayUrl;
    }

    public void setPayWayUrl(String payWayUrl) {
        this.payWayUrl = payWayUrl;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
