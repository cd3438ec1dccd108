/*
 * Holds the reply status, an error message and a numeric id. When not filled, status reads 0 and
 * the message is null, which matches none of the listed codes.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Withdraw reply: status 200 done, 407/100/101 need action.
 */
public class WithdrawResultBean implements Serializable {
    private String errorMessage;
    private long id;
    private int status;

    public String getErrorMessage() {
        return errorMessage;
    }

    public long getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
