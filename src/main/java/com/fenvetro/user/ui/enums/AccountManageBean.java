package com.fenvetro.user.ui.enums;

/**
 * Rows of the account sheet: position 0 switches account, 1 logs out.
 */
public enum AccountManageBean {
    SWITCH("切换账号"),
    LOGOUT("退出登录");

    private final String name;

    AccountManageBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
