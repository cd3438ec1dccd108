/*
 * Describes one user as shown to others: avatar, display name, user code, a coin type with an
 * amount, and an integer relation. The amount stays as text exactly as set.
 */
package com.fenvetro.app.bean;

public class AppUserBean {
    private String amount;
    private String avatar;
    private String coinType;
    private String displayName;
    /**
     * Relation is a primitive int, so an unset relation reads as 0 and cannot be told apart from a
     * value of 0.
     */
    private int relation;
    private String userCode;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
