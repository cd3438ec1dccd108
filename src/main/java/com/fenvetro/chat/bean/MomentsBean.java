/*
 * Read-only record of one moment: author code, nickname and avatar, cover image URL, text content
 * and praise count.
 */
package com.fenvetro.chat.bean;

/**
 * One of my moments (api/service/news/my).
 */
public class MomentsBean {
    private String userCode;
    private String coverUrl;
    private String avatar;
    private String content;
    private String nickname;
    /**
     * Praise count as an int; it is 0 when never set.
     */
    private int numPraise;

    public String getUserCode() {
        return userCode;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNumPraise() {
        return numPraise;
    }
}
