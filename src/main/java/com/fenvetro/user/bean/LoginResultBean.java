/*
 * Pairs the reply code with the user data; code reads 0 and loginUserInfoVO is null when not
 * filled.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Login reply: code 200 logged in, 4002/4003/4004 need binding.
 */
public class LoginResultBean implements Serializable {
    private int code;
    private LoginUserBean loginUserInfoVO;

    public int getCode() {
        return code;
    }

    public LoginUserBean getLoginUserInfoVO() {
        return loginUserInfoVO;
    }
}
