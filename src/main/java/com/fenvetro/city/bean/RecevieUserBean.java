/*
 * Holds one receiver's entry (amount, avatar, nickname, time and userCode), all as strings with
 * plain getters and setters.
 */
package com.fenvetro.city.bean;

public class RecevieUserBean {
    /**
     * Text, not a number: totalling several entries needs each one parsed, with null handled,
     * before adding.
     */
    private String receiveAmount;
    private String receiveAvatar;
    private String receiveNickName;
    /**
     * Stored exactly as given, in whatever format the source sends, so comparing or sorting by it
     * needs parsing first.
     */
    private String receiveTime;
    private String receiveUserCode;

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public String getReceiveNickName() {
        return receiveNickName;
    }

    public void setReceiveNickName(String receiveNickName) {
        this.receiveNickName = receiveNickName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveUserCode() {
        return receiveUserCode;
    }

    public void setReceiveUserCode(String receiveUserCode) {
        this.receiveUserCode = receiveUserCode;
    }
}
