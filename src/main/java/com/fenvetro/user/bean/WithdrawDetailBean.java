/*
 * Read-only record of one withdrawal: the target account and its type text, an int apply status,
 * apply time, fee, icon and amount, with the money values held as strings.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Detail of one withdrawal.
 */
public class WithdrawDetailBean implements Serializable {
    private String account;
    private String accountTypeDesc;
    /**
     * applyStatus is an int, so an unfilled record reads 0.
     */
    private int applyStatus;
    private String applyTime;
    private String fee;
    private String icon;
    private String withdrawAmount;

    public String getAccount() {
        return account;
    }

    public String getAccountTypeDesc() {
        return accountTypeDesc;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getFee() {
        return fee;
    }

    public String getIcon() {
        return icon;
    }

    public String getWithdrawAmount() {
        return withdrawAmount;
    }
}
