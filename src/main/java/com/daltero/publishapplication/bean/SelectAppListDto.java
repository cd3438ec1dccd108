/*
 * Groups three lists of ApplicationBean: the full application list, the collected ones and the
 * history. Each list is null until set.
 */
package com.daltero.publishapplication.bean;

import com.fenvetro.provider.bean.ApplicationBean;
import java.util.List;

public class SelectAppListDto {
    /**
     * The setters store the given list reference without copying, so later changes to that list
     * show through the getters.
     */
    private List<ApplicationBean> applicationList;
    private List<ApplicationBean> collectionList;
    private List<ApplicationBean> historyList;

    public List<ApplicationBean> getApplicationList() {
        return applicationList;
    }

    public void setApplicationList(List<ApplicationBean> applicationList) {
        this.applicationList = applicationList;
    }

    public List<ApplicationBean> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(List<ApplicationBean> collectionList) {
        this.collectionList = collectionList;
    }

    public List<ApplicationBean> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<ApplicationBean> historyList) {
        this.historyList = historyList;
    }
}
