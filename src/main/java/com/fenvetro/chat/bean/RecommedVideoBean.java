/*
 * Read-only page model: a records list of RecordsBean, each with a title, a cover URL and two
 * exposure counts.
 */
package com.fenvetro.chat.bean;

import java.util.List;

/**
 * A page of api/service/biz-pond/my-hot-list: my promoted videos and their exposure.
 */
public class RecommedVideoBean {
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {
        private String title;
        /**
         * exposureCount and exposureCountTotal are independent ints with no check tying one to the
         * other; both default to 0.
         */
        private int exposureCount;
        private int exposureCountTotal;
        private String coverUrl;

        public String getTitle() {
            return title;
        }

        public int getExposureCount() {
            return exposureCount;
        }

        public int getExposureCountTotal() {
            return exposureCountTotal;
        }

        public String getCoverUrl() {
            return coverUrl;
        }
    }
}
