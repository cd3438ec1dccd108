/*
 * Carries a record tied to a partner application: who paid (avatar and nickname), the amount and
 * coin type, an order description, a pay result code, a time, and a logo and URL. Every value
 * except the pay result is kept as text.
 */
package com.fenvetro.app.bean;

public class ApplypartnerBean {
    private String amount;
    private String avatar;
    private String coinType;
    private String logo;
    private String nickName;
    private String orderInfo;
    /**
     * Primitive int, so a record whose result was never set reads as 0; callers can't tell that
     * from an explicit 0.
     */
    private int payResult;
    private String time;
    /**
     * Stored as given; nothing here checks that it is a well-formed URL.
     */
    private String url;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
