/*
 * Three read-only int counts for following, fans and visitors; each reads 0 when not filled, since
 * Java ints default to zero.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Counts on a home page.
 */
public class HomeCountBean implements Serializable {
    private int attentionCount;
    private int fansCount;
    private int visitorCount;

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getVisitorCount() {
        return visitorCount;
    }
}
