package com.mirinor.qb_lib.constant;

/**
 * Ad types the waterfall loads. a() is the key the type adds to its stored records (limit counts
 * and the last rotated position).
 */
public enum AdType {
    TYPE_splash("splash"),
    TYPE_interaction("interaction"),
    TYPE_banner("banner"),
    TYPE_Feed("feed"),
    TYPE_rewardVideo("rewardVideo"),
    TYPE_drawFeed("drawFeed"),
    TYPE_native("native");

    private final String key;

    AdType(String key) {
        this.key = key;
    }

    public String a() {
        return key;
    }
}
