/*
 * Carries the details of one red packet: who published it, its coin type, how many shares there
 * are and how many were grabbed, plus the received and total amounts.
 */
package com.daltero.redpacket.bean;

public class RedPacketDetailBean {
    private String coinType;
    /**
     * Counts are primitive ints, so a missing value reads as 0 and can't be told apart from a real
     * zero.
     */
    private int grabNum;
    private String publishAvatar;
    private String publishName;
    /**
     * Amounts stay as text exactly as set; comparing or summing them needs parsing first.
     */
    private String recMoney;
    private String totalMoney;
    private int totalNum;

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public int getGrabNum() {
        return grabNum;
    }

    public void setGrabNum(int grabNum) {
        this.grabNum = grabNum;
    }

    public String getPublishAvatar() {
        return publishAvatar;
    }

    public void setPublishAvatar(String publishAvatar) {
        this.publishAvatar = publishAvatar;
    }

    public String getPublishName() {
        return publishName;
    }

    public void setPublishName(String publishName) {
        this.publishName = publishName;
    }

    public String getRecMoney() {
        return recMoney;
    }

    public void setRecMoney(String recMoney) {
        this.recMoney = recMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
