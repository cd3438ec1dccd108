package com.fenvetro.provider.bean;

/**
 * A user's grade: membership (vip) level and the user level.
 */
public class UserGradeBean {
    private int vip;
    private int level;

    public int getVip() {
        return vip;
    }

    public int getLevel() {
        return level;
    }
}
