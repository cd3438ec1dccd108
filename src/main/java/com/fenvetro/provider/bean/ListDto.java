package com.fenvetro.provider.bean;

import java.util.List;

/**
 * One page of a paged list: the page's records and the total count over all pages.
 */
public class ListDto<T> {
    private List<T> records;
    private int total;
    private String scrollId;

    public List<T> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The same page records (the search lists read them under this name).
     */
    public List<T> getList() {
        return records;
    }

    /**
     * The same page records (the reward ranking reads them under this name).
     */
    public List<T> getRewardList() {
        return records;
    }

    /**
     * Cursor of a scrolled search: passed back to get the next page.
     */
    public String getScrollId() {
        return scrollId;
    }
}
