/*
 * Holds the amount and coin type for an opened lucky item, both kept as unparsed strings with
 * plain accessors.
 */
package com.fenvetro.city.bean;

public class OpenLuckyBean {
    private String amount;
    private String coinType;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }
}
