/*
 * Read-only per-coin wallet row: name, number and logo, plus balance, release balance and total,
 * all kept as strings with no parsing or checks.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Balance of one coin in the wallet.
 */
public class WalletListBean implements Serializable {
    private String balance;
    private String coinName;
    private String coinNo;
    private String logo;
    /**
     * releaseBalance and balance are separate fields; nothing here relates them to totalCoin.
     */
    private String releaseBalance;
    private String totalCoin;

    public String getBalance() {
        return balance;
    }

    public String getCoinName() {
        return coinName;
    }

    public String getCoinNo() {
        return coinNo;
    }

    public String getLogo() {
        return logo;
    }

    public String getReleaseBalance() {
        return releaseBalance;
    }

    public String getTotalCoin() {
        return totalCoin;
    }
}
