/*
 * Serializable holder for one integer audit value, read and written through its getter and setter.
 */
package com.DalteRo.citybei.bean;

import java.io.Serializable;

/**
 * 功能描述
 * 审核bean
 *
 */

public class AuditBean implements Serializable {
    private int appAudit;

    public int getAppAudit() {
        return appAudit;
    }

    public void setAppAudit(int appAudit) {
        this.appAudit = appAudit;
    }
}
