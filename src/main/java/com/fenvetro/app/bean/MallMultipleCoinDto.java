/*
 * Splits the coins for a mall payment into two lists, basePay and otherPay; each is null until set
 * and neither is checked against the other.
 */
package com.fenvetro.app.bean;

import java.util.List;

public class MallMultipleCoinDto {
    private List<MallCoinBean> basePay;
    private List<MallCoinBean> otherPay;

    public List<MallCoinBean> getBasePay() {
        return basePay;
    }

    public void setBasePay(List<MallCoinBean> basePay) {
        this.basePay = basePay;
    }

    public List<MallCoinBean> getOtherPay() {
        return otherPay;
    }

    public void setOtherPay(List<MallCoinBean> otherPay) {
        this.otherPay = otherPay;
    }
}
