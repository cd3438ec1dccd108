/*
 * Carries one gift's display and cost fields plus how many to send. It is serializable, so it can
 * be passed between components, and it is also the event type posted on the default EventBus when
 * a gift send is announced. postEvent writes the count into the bean and posts that same instance,
 * so subscribers see the changed object. Equality and hashing cover every field, including the
 * send count.
 */
package com.daltero.dalvidex.bean;

import java.io.Serializable;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class GiftBean implements Serializable {
    private String id;
    private int rewardType;
    private String coinType;
    // 消耗金额
    private String amount;
    // 礼物地址
    private String imgUrl;
    //礼物名
    private String giftName;
    //用户头像
    private String userHead;
    //动画url
    private String svgaUrl;
    /**
     * Defaults to 1, so a bean that never goes through postEvent or setSendGiveNum still stands
     * for a single gift.
     */
    private int sendGiveNum = 1;

    /**
     * Changes the caller's bean before posting it. If one bean is reused for two posts, a
     * subscriber still holding the first event sees the second count.
     */
    public static void postEvent(GiftBean bean,int num){
        bean.setSendGiveNum(num);
        EventBus.getDefault().post(bean);
    }

    public GiftBean() {
    }

    public String getAmount() {
        return amount;
    }

    public String getCoinType() {
        return coinType;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getSendGiveNum() {
        return sendGiveNum;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCoinType(String coinType) {
        this.coinType = coinType;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setSendGiveNum(int sendGiveNum) {
        this.sendGiveNum = sendGiveNum;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftBean giftBean = (GiftBean) o;
        // sendGiveNum is part of equality, so the same gift sent with counts 1 and 10 compares
        // unequal. The string fields compare null-safely.
        return rewardType == giftBean.rewardType && sendGiveNum == giftBean.sendGiveNum && Objects.equals(id, giftBean.id) && Objects.equals(coinType, giftBean.coinType) && Objects.equals(amount, giftBean.amount) && Objects.equals(imgUrl, giftBean.imgUrl) && Objects.equals(giftName, giftBean.giftName) && Objects.equals(userHead, giftBean.userHead) && Objects.equals(svgaUrl, giftBean.svgaUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal beans always get equal hash
        // codes.
        return Objects.hash(id, rewardType, coinType, amount, imgUrl, giftName, userHead, svgaUrl, sendGiveNum);
    }
}
