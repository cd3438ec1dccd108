package com.daltero.dalvidex.bean;

import java.io.Serializable;

/**
 * Answer of a reward: status 0 success, 10 not enough coins; content is the message to show.
 */
public class RewardResultBean implements Serializable {
    private int status;
    private String content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
