/*
 * Wraps one page of visitor entries. Each entry holds an avatar, description, nickname and user
 * code, plus a relation code, which is the only field with a setter.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of visitors.
 */
public class VisitorBean implements Serializable {
    private List<ListBean> list;

    /**
     * Returns the stored list itself, so edits made through it change this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /** A visitor; relation holds a FansBean.RelationType ordinal. */
    public static class ListBean implements Serializable {
        private String avatar;
        private String description;
        private String nickname;
        /**
         * relation reads 0 when absent, which as a FansBean.RelationType ordinal is STRANGER.
         */
        private int relation;
        private String userCode;

        public String getAvatar() {
            return avatar;
        }

        public String getDescription() {
            return description;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRelation() {
            return relation;
        }

        public void setRelation(int relation) {
            this.relation = relation;
        }

        public String getUserCode() {
            return userCode;
        }
    }
}
