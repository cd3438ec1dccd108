package com.mirinor.qb_lib.constant;

/**
 * Ad channels by the sdkId the position config and the uploads use: 1 Pangle, 2 GDT, 5 Kuaishou,
 * 6 the second GDT account. a() gives that id.
 */
public enum AdPlatform {
    TYPE_CJS(1),
    TYPE_GDT(2),
    TYPE_KS(5),
    TYPE_GDT2(6);

    private final int id;

    AdPlatform(int id) {
        this.id = id;
    }

    public int a() {
        return id;
    }
}
