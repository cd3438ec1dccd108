/*
 * Holds one lucky detail line (amount, avatar, logo, nickName and time), all as strings with plain
 * getters and setters and no conversion.
 */
package com.fenvetro.city.bean;

public class LuckyDetailBean {
    /**
     * amount and time stay unparsed text, so sums or sorting over a list of these need conversion
     * and null handling first.
     */
    private String amount;
    private String avatar;
    private String logo;
    private String nickName;
    private String time;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
