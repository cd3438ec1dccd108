/*
 * Wraps payment-way data in two lists whose element types have identical fields, plus the RMB and
 * LK amounts as strings. ListDTO and ValueBean are separate classes, so an item from one list
 * cannot be put into the other without copying it field by field. Each item carries a type code
 * and, for card ways, a card id, card number and bank name.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Payment ways: list and value hold the ways (type 4 wallet balance, 8 bank card); payAmount and
 * lkPayAmount are the amounts to pay in RMB and in LK.
 */
public class PayWayBean implements Serializable {
    /**
     * list and value are returned as stored, not copied; either may be null if not filled.
     */
    private List<ListDTO> list;
    private List<ValueBean> value;
    private String payAmount;
    private String lkPayAmount;

    public List<ListDTO> getList() {
        return list;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getLkPayAmount() {
        return lkPayAmount;
    }

    /** A payment way. */
    public static class ListDTO implements Serializable {
        private String name;
        private String url;
        /**
         * type is an int, so a missing type reads 0, which matches neither 4 nor 8.
         */
        private int type;
        private String balance;
        private String bankBaseMap;
        /**
         * bankCardId is a boxed Integer and can be null; assigning it to an int without a check
         * throws NullPointerException.
         */
        private Integer bankCardId;
        private String bankCardNo;
        private String bankName;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankBaseMap() {
            return bankBaseMap;
        }

        public Integer getBankCardId() {
            return bankCardId;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }
    }

    /** A payment way. */
    public static class ValueBean implements Serializable {
        private String name;
        private String url;
        private int type;
        private String balance;
        private String bankBaseMap;
        /**
         * This is the same nullable Integer as ListDTO.bankCardId; check for null before unboxing.
         */
        private Integer bankCardId;
        private String bankCardNo;
        private String bankName;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public String getBalance() {
            return balance;
        }

        public String getBankBaseMap() {
            return bankBaseMap;
        }

        public Integer getBankCardId() {
            return bankCardId;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
