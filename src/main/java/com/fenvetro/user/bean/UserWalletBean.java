/*
 * Two read-only totals, a balance and a coin amount, kept as strings that stay null if never
 * filled.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Wallet totals.
 */
public class UserWalletBean implements Serializable {
    private String total_balance;
    private String total_coin;

    public String getTotal_balance() {
        return total_balance;
    }

    public String getTotal_coin() {
        return total_coin;
    }
}
