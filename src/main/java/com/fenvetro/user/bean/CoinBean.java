package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A coin the user can transfer; cantransfer 1 means transferable.
 */
public class CoinBean implements Serializable {
    private int cantransfer;
    private String cointype;
    private String logo;

    public int getCantransfer() {
        return cantransfer;
    }

    public String getCointype() {
        return cointype;
    }

    public String getLogo() {
        return logo;
    }
}
