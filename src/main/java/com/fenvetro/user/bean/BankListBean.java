/*
 * Read-only Serializable view of one bound card: an int bankCardId plus four strings, each with a
 * getter only.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A bound bank card.
 */
public class BankListBean implements Serializable {
    private String bankBaseMap;
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int bankCardId;
    private String bankCardNo;
    private String bankIcon;
    private String bankName;

    public String getBankBaseMap() {
        return bankBaseMap;
    }

    public int getBankCardId() {
        return bankCardId;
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
}
