/*
 * Read-only withdraw page data. The fee rate is a double while the balance is a string, and each
 * preset item pairs an id with an LKB amount string and an int money value.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Withdraw page data: balance, fee rate, notice and preset amounts.
 */
public class WithdrawMoneyBean implements Serializable {
    /**
     * feeRate is a double, so fee arithmetic with it is binary floating point; for example, 0.1 is
     * not held exactly.
     */
    private double feeRate;
    private String lkbBalance;
    private String notice;
    private List<WithdrawItemListBean> withdrawItemList;

    public double getFeeRate() {
        return feeRate;
    }

    public String getLkbBalance() {
        return lkbBalance;
    }

    public String getNotice() {
        return notice;
    }

    public List<WithdrawItemListBean> getWithdrawItemList() {
        return withdrawItemList;
    }

    /** A preset withdraw amount. */
    public static class WithdrawItemListBean implements Serializable {
        private long id;
        private String lkbNum;
        private int money;

        public long getId() {
            return id;
        }

        public String getLkbNum() {
            return lkbNum;
        }

        public int getMoney() {
            return money;
        }
    }
}
