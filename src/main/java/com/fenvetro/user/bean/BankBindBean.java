/*
 * Mutable Serializable holder for nine strings describing a bank card and its holder: card number
 * and type, bank code and name, CVV, expiry date, ID number, mobile number and payer name. Each
 * field has a plain getter and setter without any checks, so formats, lengths and nulls are
 * whatever the caller stored.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Card details collected while binding a bank card.
 */
public class BankBindBean implements Serializable {
    /**
     * Stored exactly as given, including any spaces or separators.
     */
    private String bankCardNo;
    private String bankCardType;
    private String bankCode;
    private String bankName;
    private String cvv;
    /**
     * A free-form String; no date format is enforced here.
     */
    private String expireDate;
    private String idNo;
    private String mobileNo;
    private String payerName;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardType() {
        return bankCardType;
    }

    public void setBankCardType(String bankCardType) {
        this.bankCardType = bankCardType;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPayerName() {
        return payerName;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }
}
