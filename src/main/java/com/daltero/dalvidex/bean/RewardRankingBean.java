/*
 * Holds one reward ranking row: the rank, the giver's code, name and avatar, and the amount, coin
 * type, coin logo and time of the reward. Only the rank is numeric; every other value is kept as
 * the string it arrived as. It is Serializable so a row can travel in an Intent or Bundle.
 */
package com.daltero.dalvidex.bean;

import java.io.Serializable;

/**
 * One row of a reward ranking: who gave, how much and when.
 */
public class RewardRankingBean implements Serializable {
    /**
     * An int, so it defaults to 0 when the data leaves it out.
     */
    private int ranking;
    private String userCode;
    private String rewardName;
    private String rewardAvatar;
    /**
     * A string, not a number, so sorting or summing amounts needs parsing by the caller.
     */
    private String rewardNum;
    private String rewardCoinType;
    private String coinLogo;
    /**
     * Stored unformatted; how the time is shown is up to the caller.
     */
    private String rewardTime;

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getRewardName() {
        return rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public String getRewardAvatar() {
        return rewardAvatar;
    }

    public void setRewardAvatar(String rewardAvatar) {
        this.rewardAvatar = rewardAvatar;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
    }

    public String getRewardCoinType() {
        return rewardCoinType;
    }

    public void setRewardCoinType(String rewardCoinType) {
        this.rewardCoinType = rewardCoinType;
    }

    public String getCoinLogo() {
        return coinLogo;
    }

    public void setCoinLogo(String coinLogo) {
        this.coinLogo = coinLogo;
    }

    public String getRewardTime() {
        return rewardTime;
    }

    public void setRewardTime(String rewardTime) {
        this.rewardTime = rewardTime;
    }
}
