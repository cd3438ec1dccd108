/*
 * Groups three lists of ApplicationBean for the user's own, collected and history apps. Each
 * getter returns the stored list itself, not a copy, and that list is null if never filled.
 */
package com.fenvetro.user.bean;

import com.fenvetro.provider.bean.ApplicationBean;
import java.io.Serializable;
import java.util.List;

/**
 * The user's published, collected and viewed applications.
 */
public class MyAppsBean implements Serializable {
    private List<ApplicationBean> applicationList;
    private List<ApplicationBean> collectionList;
    private List<ApplicationBean> historyList;

    public List<ApplicationBean> getApplicationList() {
        return applicationList;
    }

    public List<ApplicationBean> getCollectionList() {
        return collectionList;
    }

    public List<ApplicationBean> getHistoryList() {
        return historyList;
    }
}
