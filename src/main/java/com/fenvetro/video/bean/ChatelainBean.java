package com.fenvetro.video.bean;

import java.io.Serializable;

/**
 * The chatelain (castellan) of the current area, shown on the pond page.
 */
public class ChatelainBean implements Serializable {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
