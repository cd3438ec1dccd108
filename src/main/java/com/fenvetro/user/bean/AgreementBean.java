/*
 * Holds one field, content, readable through its getter; nothing in the class sets it.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Recharge agreement text.
 */
public class AgreementBean implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
