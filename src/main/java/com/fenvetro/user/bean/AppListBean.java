/*
 * Wraps one list of ApplicationBean; with no setter or initial value, getApplicationList returns
 * null until something fills the field.
 */
package com.fenvetro.user.bean;

import com.fenvetro.provider.bean.ApplicationBean;
import java.io.Serializable;
import java.util.List;

/**
 * Applications published by a user.
 */
public class AppListBean implements Serializable {
    private List<ApplicationBean> applicationList;

    public List<ApplicationBean> getApplicationList() {
        return applicationList;
    }
}
