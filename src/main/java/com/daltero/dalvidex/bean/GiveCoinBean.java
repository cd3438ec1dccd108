/*
 * Holds one coin's type, display name, logo and the user's balance, all kept as strings. It is
 * Serializable so it can be passed between screens in an Intent or Bundle.
 */
package com.daltero.dalvidex.bean;

import java.io.Serializable;

/**
 * A coin the user can give with, and the user's balance of it.
 */
public class GiveCoinBean implements Serializable {
    /**
     * Kept as a string like the other fields; this class does not parse or check any of them.
     */
    private String cointype;
    private String coinname;
    private String logo;
    /**
     * The balance stays text, so any arithmetic or comparison needs the caller to parse it first.
     */
    private String balance;

    public String getCointype() {
        return cointype;
    }

    public void setCointype(String cointype) {
        this.cointype = cointype;
    }

    public String getCoinname() {
        return coinname;
    }

    public void setCoinname(String coinname) {
        this.coinname = coinname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
