/*
 * Exposes four unread counters read-only. Each is a String, so callers must parse it and handle
 * null or non-numeric text before doing arithmetic.
 */
package com.fenvetro.chat.bean;

/**
 * Unread counts per message type (api/message/user/userMessageNum), sent as numeric strings.
 */
public class UnreadMsgCountBean {
    private String fansMessageNum;
    private String likeMessageNum;
    private String myMessageNum;
    private String commentMessageNum;

    public String getFansMessageNum() {
        return fansMessageNum;
    }

    public String getLikeMessageNum() {
        return likeMessageNum;
    }

    public String getMyMessageNum() {
        return myMessageNum;
    }

    public String getCommentMessageNum() {
        return commentMessageNum;
    }
}
