/*
 * Read-only record of one deal: amount, coin, rate and creation time as strings, with a numeric
 * business id, business type and payment status.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * One deal record; payStatus 0 pending, 1 done; bizTpe 4 is a withdrawal.
 */
public class DealBean implements Serializable {
    private String amount;
    private long bizId;
    private int bizTpe;
    private String coinLogo;
    private String coinType;
    private String createTime;
    /**
     * payStatus is an int, so a record where it was never filled reads 0, the same value as
     * pending.
     */
    private int payStatus;
    private String rate;
    private String recordTitle;

    /**
     * amount and rate are stored as strings; no rounding or parsing is done here.
     */
    public String getAmount() {
        return amount;
    }

    public long getBizId() {
        return bizId;
    }

    public int getBizTpe() {
        return bizTpe;
    }

    public String getCoinLogo() {
        return coinLogo;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getRate() {
        return rate;
    }

    public String getRecordTitle() {
        return recordTitle;
    }
}
