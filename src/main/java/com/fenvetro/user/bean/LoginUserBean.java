package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Token and IM user id of a logged-in user.
 */
public class LoginUserBean implements Serializable {
    private String imUserId;
    private String token;

    public String getImUserId() {
        return imUserId;
    }

    public String getToken() {
        return token;
    }
}
