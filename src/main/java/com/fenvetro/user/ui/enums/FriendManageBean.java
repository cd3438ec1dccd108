package com.fenvetro.user.ui.enums;

/**
 * Actions of the friend manage sheet; the last one unfollows.
 */
public enum FriendManageBean {
    REMARK("设置备注"),
    BLACKLIST("加入黑名单"),
    REPORT("举报"),
    UNFOLLOW("取消关注");

    private final String name;

    FriendManageBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
