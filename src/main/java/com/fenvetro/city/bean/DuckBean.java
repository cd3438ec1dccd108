/*
 * Holds chatelainAddress, chatelainAvatar and income as strings, with getters and setters and no
 * logic. income stays text, so any arithmetic needs parsing and a null check first.
 */
package com.fenvetro.city.bean;

public class DuckBean {
    private String chatelainAddress;
    private String chatelainAvatar;
    private String income;

    public String getChatelainAddress() {
        return chatelainAddress;
    }

    public void setChatelainAddress(String chatelainAddress) {
        this.chatelainAddress = chatelainAddress;
    }

    public String getChatelainAvatar() {
        return chatelainAvatar;
    }

    public void setChatelainAvatar(String chatelainAvatar) {
        this.chatelainAvatar = chatelainAvatar;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
