/*
 * Holds one int payment status, which reads 0 when not filled.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Payment status.
 */
public class PayResultBean implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
