/*
 * Carries whether a lucky result exists, plus its amount and coin type as strings.
 */
package com.fenvetro.city.bean;

public class LuckyBean {
    /**
     * Defaults to false when never set. amount and coinType are independent fields and are not
     * cleared when it is false.
     */
    private boolean hasLucky;
    private String amount;
    private String coinType;

    public boolean getHasLucky() {
        return hasLucky;
    }

    public void setHasLucky(boolean hasLucky) {
        this.hasLucky = hasLucky;
    }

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
