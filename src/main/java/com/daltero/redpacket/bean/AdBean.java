package com.daltero.redpacket.bean;

/**
 * One line of the "winner" marquee: the text shown and the avatar beside it.
 */
public class AdBean {
    public final String text;
    public final String avatarUrl;

    public AdBean(String text, String avatarUrl) {
        this.text = text;
        this.avatarUrl = avatarUrl;
    }
}
