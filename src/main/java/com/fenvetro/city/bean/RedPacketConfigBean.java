/*
 * Carries a red-packet configuration as private fields, each with a getter and a setter, and holds
 * no logic of its own. Nothing is checked or derived: every setter stores its argument as given,
 * so a field never set stays at its Java default of false, 0 or null. Values such as singlePrice,
 * newAmount, multipleRate and the surprise amounts are held as strings, so any arithmetic on them
 * needs a parse first. The rebates are a list of the nested RewardRebatesDTO, built the same plain
 * way.
 */
package com.fenvetro.city.bean;

import java.util.List;

public class RedPacketConfigBean {
    private boolean continueNew;
    /**
     * Null until set; setCountList keeps the caller's list object itself rather than a copy, so
     * later changes to that list show through here.
     */
    private List<Integer> countList;
    private boolean isNew;
    private int maxNum;
    private int minNum;
    private String multipleRate;
    private String newAmount;
    private int newMinNum;
    /**
     * No check ties num to minNum, maxNum, newMinNum or surpriseMinNum, so nothing here keeps num
     * within minNum and maxNum.
     */
    private int num;
    private String orderInfo;
    /**
     * Also null until set, and getRewardRebates hands out the stored list directly, so changes
     * made through it alter this object.
     */
    private List<RewardRebatesDTO> rewardRebates;
    private String singlePrice;
    private String surpriseMaxAmount;
    private String surpriseMinAmount;
    private int surpriseMinNum;

    /**
     * The boolean getters are named getContinueNew and getIsNew rather than isX, so callers must
     * use those exact names.
     */
    public boolean getContinueNew() {
        return continueNew;
    }

    public void setContinueNew(boolean continueNew) {
        this.continueNew = continueNew;
    }

    public List<Integer> getCountList() {
        return countList;
    }

    public void setCountList(List<Integer> countList) {
        this.countList = countList;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    public String getMultipleRate() {
        return multipleRate;
    }

    public void setMultipleRate(String multipleRate) {
        this.multipleRate = multipleRate;
    }

    public String getNewAmount() {
        return newAmount;
    }

    public void setNewAmount(String newAmount) {
        this.newAmount = newAmount;
    }

    public int getNewMinNum() {
        return newMinNum;
    }

    public void setNewMinNum(int newMinNum) {
        this.newMinNum = newMinNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<RewardRebatesDTO> getRewardRebates() {
        return rewardRebates;
    }

    public void setRewardRebates(List<RewardRebatesDTO> rewardRebates) {
        this.rewardRebates = rewardRebates;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }

    public String getSurpriseMaxAmount() {
        return surpriseMaxAmount;
    }

    public void setSurpriseMaxAmount(String surpriseMaxAmount) {
        this.surpriseMaxAmount = surpriseMaxAmount;
    }

    public String getSurpriseMinAmount() {
        return surpriseMinAmount;
    }

    public void setSurpriseMinAmount(String surpriseMinAmount) {
        this.surpriseMinAmount = surpriseMinAmount;
    }

    public int getSurpriseMinNum() {
        return surpriseMinNum;
    }

    public void setSurpriseMinNum(int surpriseMinNum) {
        this.surpriseMinNum = surpriseMinNum;
    }

    /**
     * One rebate entry: coinType and rate are strings, redPacketType and type are ints, and none
     * of them is checked when set.
     */
    public static class RewardRebatesDTO {
        private String coinType;
        private String rate;
        private int redPacketType;
        private int type;

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getRedPacketType() {
            return redPacketType;
        }

        public void setRedPacketType(int redPacketType) {
            this.redPacketType = redPacketType;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
