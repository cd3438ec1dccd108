package com.fenvetro.user.ui.enums;

/**
 * Who may send private letters: a display name and the type sent with it.
 */
public enum PersonLetterBean {
    ALL("所有人", "0"),
    FOLLOW("我关注的人", "1"),
    FRIEND("互相关注的人", "2");

    private final String name;
    private final String type;

    PersonLetterBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
