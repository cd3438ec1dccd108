/*
 * Read-only Serializable holder of six strings about a bound card, including its daily and single
 * maximums, each exposed by a getter with no setter.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Limits of a bound bank card.
 */
public class BankLimitBean implements Serializable {
    private String bankBaseMap;
    private String bankCardNo;
    private String bankIcon;
    private String bankName;
    /**
     * dayMax and singleMax are strings, so callers must parse them before any numeric comparison.
     */
    private String dayMax;
    private String singleMax;

    public String getBankBaseMap() {
        return bankBaseMap;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public String getDayMax() {
        return dayMax;
    }

    public String getSingleMax() {
        return singleMax;
    }
}
