/*
 * Carries per-coin configuration and pricing: the user's balance, the coin's logo, price and rate,
 * and several service charges for publishing and updating. Every amount is kept as a String, so
 * callers must parse before doing arithmetic; only gatherPublishCharge is not text.
 */
package com.fenvetro.app.bean;

import com.fenvetro.provider.ui.dialog.PaySelectCoinDialog;

/**
 * Implementing PaySelectCoinDialog.CoinItem lets these beans be handed to code typed against that
 * interface, not just read as plain data.
 */
public class AppCoinConfigBean implements PaySelectCoinDialog.CoinItem {
    /**
     * Balance sits beside the configuration values, so one instance mixes account state with coin
     * settings; it is null until setBalance runs.
     */
    private String balance;
    private String publishServiceChargeLKB;
    private String coinLogo;
    private String coinPrice;
    private String coinType;
    private String exposePrice;
    /**
     * A boxed Boolean, not a primitive: it is null when unset, and unboxing it straight into a
     * boolean would then throw NullPointerException.
     */
    private Boolean gatherPublishCharge;
    private String lkbprice;
    private String publishServiceCharge;
    /**
     * Three publish charge fields exist, plain, in coin and in LKB, each set independently;
     * nothing here derives one from another.
     */
    private String publishServiceChargeCoin;
    private String rate;
    private String updateCoinServiceCharge;
    /**
     * Update charges come as a pair, one in coin and one in LKB, again as unparsed text.
     */
    private String updateLKBServiceCharge;

    public String getCoinLogo() {
        return coinLogo;
    }

    public void setCoinLogo(String coinLogo) {
        this.coinLogo = coinLogo;
    }

    public String getCoinPrice() {
        return coinPrice;
    }

    public void setCoinPrice(String coinPrice) {
        this.coinPrice = coinPrice;
    }

    public String getCoinType() {
        return coinType;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public String getExposePrice() {
        return exposePrice;
    }

    public void setExposePrice(String exposePrice) {
        this.exposePrice = exposePrice;
    }

    public Boolean getGatherPublishCharge() {
        return gatherPublishCharge;
    }

    public void setGatherPublishCharge(Boolean gatherPublishCharge) {
        this.gatherPublishCharge = gatherPublishCharge;
    }

    public String getLkbprice() {
        return lkbprice;
    }

    public void setLkbprice(String lkbprice) {
        this.lkbprice = lkbprice;
    }

    public String getPublishServiceCharge() {
        return publishServiceCharge;
    }

    public void setPublishServiceCharge(String publishServiceCharge) {
        this.publishServiceCharge = publishServiceCharge;
    }

    public String getPublishServiceChargeCoin() {
        return publishServiceChargeCoin;
    }

    public void setPublishServiceChargeCoin(String publishServiceChargeCoin) {
        this.publishServiceChargeCoin = publishServiceChargeCoin;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getUpdateCoinServiceCharge() {
        return updateCoinServiceCharge;
    }

    public void setUpdateCoinServiceCharge(String updateCoinServiceCharge) {
        this.updateCoinServiceCharge = updateCoinServiceCharge;
    }

    public String getUpdateLKBServiceCharge() {
        return updateLKBServiceCharge;
    }

    public void setUpdateLKBServiceCharge(String updateLKBServiceCharge) {
        this.updateLKBServiceCharge = updateLKBServiceCharge;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPublishServiceChargeLKB() {
        return publishServiceChargeLKB;
    }

    public void setPublishServiceChargeLKB(String publishServiceChargeLKB) {
        this.publishServiceChargeLKB = publishServiceChargeLKB;
    }
}
