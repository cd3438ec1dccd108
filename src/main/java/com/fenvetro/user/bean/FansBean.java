/*
 * Read-only profile fields of the other user, plus a relation code that is the one mutable field.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A follow relation; relation holds a RelationType ordinal.
 */
public class FansBean implements Serializable {
    private int relation;
    private String toAvatar;
    private String toDescription;
    private String toNickname;
    private String toUserCode;

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getToDescription() {
        return toDescription;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToUserCode() {
        return toUserCode;
    }

    /**
     * relation values index this enum by ordinal, so reordering or inserting constants changes the
     * meaning of stored numbers; for example, 3 is MUTUALFOLLOW.
     */
    public enum RelationType {
        STRANGER, FOLLOWING, FOLLOWER, MUTUALFOLLOW, FRIEND
    }
}
