/*
 * One page's records; null, not empty, until assigned.
 */
package com.fenvetro.chat.bean;

import java.util.List;

/**
 * A page of api/service/news/my.
 */
public class MomentsRecordsBean {
    private List<MomentsBean> records;

    public List<MomentsBean> getRecords() {
        return records;
    }
}
