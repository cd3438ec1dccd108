/*
 * Holds one recommended user and the relation code. setStatus is the only mutator, so the relation
 * is the one field callers can change in place.
 */
package com.fenvetro.provider.bean;

/**
 * A recommended user and the current user's relation to them (status = RelationType ordinal).
 */
public class RecommendedFriendBean {
    private String toUserCode;
    private String toNickname;
    private String toAvatar;
    private String toDescription;
    private int status;

    public String getToUserCode() {
        return toUserCode;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getToDescription() {
        return toDescription;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Status values are the ordinals, so the declaration order is the code: STRANGER is 0 through
     * FRIEND at 4. Reordering or inserting constants changes what existing codes mean.
     */
    public enum RelationType {
        STRANGER, FOLLOWING, FOLLOWER, MUTUALFOLLOW, FRIEND
    }
}
