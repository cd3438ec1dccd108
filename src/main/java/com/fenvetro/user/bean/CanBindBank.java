/*
 * Carries a bank's code, icon and name, read-only once filled, plus an ID number and payer name
 * that callers may set later.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A bank that cards can be bound with.
 */
public class CanBindBank implements Serializable {
    private String bankCode;
    private String bankIcon;
    private String bankName;
    private String idNo;
    private String payerName;

    public String getBankCode() {
        return bankCode;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankName() {
        return bankName;
    }

    public String getIdNo() {
        return idNo;
    }

    /**
     * Only idNo and payerName have setters; the bank fields cannot be changed through this class.
     */
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }
}
