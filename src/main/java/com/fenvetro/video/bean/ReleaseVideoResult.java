package com.fenvetro.video.bean;

import java.io.Serializable;

/**
 * Answer of the video publish call; code tells success (200) or why it failed (5001-5004).
 */
public class ReleaseVideoResult implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
