/*
 * Response row with read-only user fields and a mutable status.
 */
package com.fenvetro.chat.bean;

/**
 * One friend application (api/user/relation/getFriendApplyList). status: 0 pending, 1 added,
 * 2 expired.
 */
public class ApplyFriendBean {
    private String userCode;
    private String nickname;
    private String avatar;
    private int status;

    public String getUserCode() {
        return userCode;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter, so status can change after an action on the row while the user fields stay
     * as built.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
