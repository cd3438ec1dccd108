/*
 * Read-only balance detail for one coin: name, logo, total and frozen amounts and a rate, all kept
 * as strings, so callers must parse them before any arithmetic.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Balance detail of one coin.
 */
public class CoinDetailBean implements Serializable {
    private String coinName;
    private String frozenBalance;
    private String logo;
    private String totalCoin;
    private String ustd_rate;

    public String getCoinName() {
        return coinName;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getLogo() {
        return logo;
    }

    public String getTotalCoin() {
        return totalCoin;
    }

    public String getUstd_rate() {
        return ustd_rate;
    }
}
