/*
 * Read-only view of one friend: a display name alongside the friend's own nickname, avatar and
 * user code, all strings that stay null if never filled.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A friend of the current user.
 */
public class FriendBean implements Serializable {
    private String displayName;
    private String toAvatar;
    private String toNickname;
    private String toUserCode;

    public String getDisplayName() {
        return displayName;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToUserCode() {
        return toUserCode;
    }
}
