package com.fenvetro.user.ui.enums;

/**
 * Rows of the sex picker; type is the value saved as the user's sex.
 */
public enum SexBean {
    MAN("男", 1),
    WOMAN("女", 0),
    SECRET("保密", -1);

    private final String name;
    private final int type;

    SexBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
