/*
 * Two balance strings and a rate string sit beside a nested list type. Each item in that list
 * pairs an id with an RMB amount and two LKT output figures.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recharge page data: balances, RMB to LKT rate and packages.
 */
public class RechargeBean implements Serializable {
    private String advertisementBalance;
    private String lktBalance;
    /**
     * rmbToLktRate is a string; any conversion that uses it has to parse it first, and no parsing
     * happens in this class.
     */
    private String rmbToLktRate;
    private List<UserActivityBuyItemVoListBean> userActivityBuyItemVoList;

    public String getAdvertisementBalance() {
        return advertisementBalance;
    }

    public String getLktBalance() {
        return lktBalance;
    }

    public String getRmbToLktRate() {
        return rmbToLktRate;
    }

    public List<UserActivityBuyItemVoListBean> getUserActivityBuyItemVoList() {
        return userActivityBuyItemVoList;
    }

    /** A recharge package. */
    public static class UserActivityBuyItemVoListBean implements Serializable {
        private long id;
        private String lktOutNum;
        /**
         * lktOutNumExt sits beside lktOutNum as a second LKT figure; both are strings kept as
         * received.
         */
        private String lktOutNumExt;
        private String rmbNum;

        public long getId() {
            return id;
        }

        public String getLktOutNum() {
            return lktOutNum;
        }

        public String getLktOutNumExt() {
            return lktOutNumExt;
        }

        public String getRmbNum() {
            return rmbNum;
        }
    }
}
