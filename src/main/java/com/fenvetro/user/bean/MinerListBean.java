package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Miner fee rate for a user level.
 */
public class MinerListBean implements Serializable {
    private int level;
    private String rate;

    public int getLevel() {
        return level;
    }

    public String getRate() {
        return rate;
    }
}
