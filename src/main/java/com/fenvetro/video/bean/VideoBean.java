/*
 * Holds one video entry as a serializable set of fields with plain getters and setters, none of
 * which validate or convert their input. It also implements the list library's MultiItemEntity,
 * whose getItemType returns adapterItemType so a multi-type adapter can pick a layout for each
 * entry. equals and hashCode use the same 36 fields, which is every field except giveTypeEnums, so
 * the two stay consistent. Beans are mutable, and every setter except setGiveTypeEnums changes a
 * hashed field, which matters wherever a bean sits in a hash-based collection.
 */
package com.fenvetro.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltero.dalvidex.enums.GiveTypeEnums;

import java.io.Serializable;
import java.util.Objects;

/**
 * Java serialization writes every non-transient field, so giveTypeEnums, the only field that is
 * neither a String nor a primitive, must be serializable too or writing a bean into an Intent or
 * Bundle fails.
 */
public class VideoBean implements Serializable, MultiItemEntity {

    /**
     * 列表适配器的条目类型
     */
    private int adapterItemType = 0;
    /**
     * Cover height and width are kept as text rather than numbers; nothing here parses them, so
     * layout code must convert them and cope with null or non-numeric values itself.
     */
    private String coverHeight;
    private String coverUrl;
    private String coverWidth;
    private String extensionHref;


    /**
     * href and extensionHref are separate strings; no code here prefers one over the other or
     * checks their format.
     */
    private String href;
    private int id;
    private String levelCode;
    private String location;
    /**
     * The price is stored as text with no format imposed, so any parsing or currency handling
     * happens in the caller.
     */
    private String price;

    /**
     * The publisher's string code and its int id (pulisherId) are set independently; nothing here
     * keeps them in step.
     */
    private String pulisherCode;
    private String title;

    /**
     * This is the only field left out of both equals and hashCode, so two beans that differ only
     * in giveTypeEnums compare equal and hash alike.
     */
    private GiveTypeEnums giveTypeEnums;

    /**
     * Unset booleans such as friend, hasPraise and isDraw default to false, and unset ints to 0,
     * so an entry built without them reads as not-a-friend, not praised and zero counts.
     */
    private boolean friend;
    /**
     * 评论
     */
    private int commentCount;
    /**
     * 转发
     */
    private int forwardCount;
    /**
     * 是否点赞
     */
    private boolean hasPraise;
    /**
     * 热度
     */
    private int hotCount;
    /**
     * 发布者头像
     */
    private String publishAvatar;

    private String publisherName;
    private int pulisherId;
    /**
     * rewardCount is a plain counter with no link to canReward; a bean can carry a non-zero count
     * while canReward says otherwise.
     */
    private int rewardCount;
    /**
     * 浏览量
     */
    private int exposureCount;
    /**
     * The total is an independent value, not derived from exposureCount, so the two can disagree
     * if only one is updated.
     */
    private int exposureCountTotal;
    /**
     * canReward, isSystemApp, redPacketStatus and bizPondType are int flags or codes rather than
     * booleans; this class gives no meaning to their values, so read them where they are produced.
     */
    private int canReward;
    private int publisherType;
    private String applicationId;
    private String applicationName;
    private String applicationDesc;
    private int isSystemApp;
    private String applicationLogo;
    private String applicationUrl;
    private String applicationUserCode;
    private int redPacketStatus;
    private String redPacketId;
    private int bizPondType;

    /**
     * Exposed through getDraw and setDraw rather than isDraw-style accessors.
     */
    private boolean isDraw;

    public String getApplicationDesc() {
        return applicationDesc;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApplicationLogo() {
        return applicationLogo;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public String getApplicationUrl() {
        return applicationUrl;
    }

    public String getApplicationUserCode() {
        return applicationUserCode;
    }

    public int getBizPondType() {
        return bizPondType;
    }

    public int getCanReward() {
        return canReward;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCoverHeight() {
        return coverHeight;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverWidth() {
        return coverWidth;
    }

    public boolean getDraw() {
        return isDraw;
    }

    public int getExposureCount() {
        return exposureCount;
    }

    public int getExposureCountTotal() {
        return exposureCountTotal;
    }

    public String getExtensionHref() {
        return extensionHref;
    }

    public int getForwardCount() {
        return forwardCount;
    }

    public GiveTypeEnums getGiveTypeEnums() {
        return giveTypeEnums;
    }

    public int getHotCount() {
        return hotCount;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public int getIsSystemApp() {
        return isSystemApp;
    }

    /**
     * Returns adapterItemType, which starts at 0; the adapter uses this number to select the view
     * type, so set it with setAdapterItemType before the bean reaches the adapter.
     */
    @Override
    public int getItemType() {
        return adapterItemType;
    }

    public String getLevelCode() {
        return levelCode;
    }

    public String getLocation() {
        return location;
    }

    public String getPrice() {
        return price;
    }

    public String getPublishAvatar() {
        return publishAvatar;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public int getPublisherType() {
        return publisherType;
    }

    public String getPulisherCode() {
        return pulisherCode;
    }

    public int getPulisherId() {
        return pulisherId;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFriend() {
        return friend;
    }


    public boolean isHasPraise() {
        return hasPraise;
    }

    /**
     * adapterItemType is part of equals and hashCode, so changing the item type also changes the
     * bean's equality and hash.
     */
    public void setAdapterItemType(int adapterItemType) {
        this.adapterItemType = adapterItemType;
    }

    public void setApplicationDesc(String applicationDesc) {
        this.applicationDesc = applicationDesc;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setApplicationLogo(String applicationLogo) {
        this.applicationLogo = applicationLogo;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setApplicationUrl(String applicationUrl) {
        this.applicationUrl = applicationUrl;
    }

    public void setApplicationUserCode(String applicationUserCode) {
        this.applicationUserCode = applicationUserCode;
    }

    public void setBizPondType(int bizPondType) {
        this.bizPondType = bizPondType;
    }

    public void setCanReward(int canReward) {
        this.canReward = canReward;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverHeight(String coverHeight) {
        this.coverHeight = coverHeight;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCoverWidth(String coverWidth) {
        this.coverWidth = coverWidth;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    public void setExposureCount(int exposureCount) {
        this.exposureCount = exposureCount;
    }

    public void setExposureCountTotal(int exposureCountTotal) {
        this.exposureCountTotal = exposureCountTotal;
    }

    public void setExtensionHref(String extensionHref) {
        this.extensionHref = extensionHref;
    }

    public void setForwardCount(int forwardCount) {
        this.forwardCount = forwardCount;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public void setGiveTypeEnums(GiveTypeEnums giveTypeEnums) {
        this.giveTypeEnums = giveTypeEnums;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public void setHotCount(int hotCount) {
        this.hotCount = hotCount;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSystemApp(int isSystemApp) {
        this.isSystemApp = isSystemApp;
    }

    public void setLevelCode(String levelCode) {
        this.levelCode = levelCode;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublishAvatar(String publishAvatar) {
        this.publishAvatar = publishAvatar;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setPublisherType(int publisherType) {
        this.publisherType = publisherType;
    }

    public void setPulisherCode(String pulisherCode) {
        this.pulisherCode = pulisherCode;
    }

    public void setPulisherId(int pulisherId) {
        this.pulisherId = pulisherId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Compares by content: a bean equals another only when both are exactly VideoBean (getClass,
     * not instanceof, so a subclass never matches) and all 36 compared fields match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoBean bean = (VideoBean) o;
        // Primitives are checked first with ==, then the strings with Objects.equals, which treats
        // two nulls as equal and null against any text as different; e.g. coverUrl null versus ""
        // makes the beans unequal.
        return commentCount == bean.commentCount &&
                forwardCount == bean.forwardCount &&
                friend == bean.friend &&
                hasPraise == bean.hasPraise &&
                hotCount == bean.hotCount &&
                id == bean.id &&
                pulisherId == bean.pulisherId &&
                rewardCount == bean.rewardCount &&
                exposureCount == bean.exposureCount &&
                exposureCountTotal == bean.exposureCountTotal &&
                canReward == bean.canReward &&
                publisherType == bean.publisherType &&
                isSystemApp == bean.isSystemApp &&
                redPacketStatus == bean.redPacketStatus &&
                bizPondType == bean.bizPondType &&
                isDraw == bean.isDraw &&
                adapterItemType == bean.adapterItemType &&
                Objects.equals(coverHeight, bean.coverHeight) &&
                Objects.equals(coverUrl, bean.coverUrl) &&
                Objects.equals(coverWidth, bean.coverWidth) &&
                Objects.equals(extensionHref, bean.extensionHref) &&
                Objects.equals(href, bean.href) &&
                Objects.equals(price, bean.price) &&
                Objects.equals(publishAvatar, bean.publishAvatar) &&
                Objects.equals(publisherName, bean.publisherName) &&
                Objects.equals(pulisherCode, bean.pulisherCode) &&
                Objects.equals(title, bean.title) &&
                Objects.equals(levelCode, bean.levelCode) &&
                Objects.equals(location, bean.location) &&
                Objects.equals(applicationId, bean.applicationId) &&
                Objects.equals(applicationName, bean.applicationName) &&
                Objects.equals(applicationDesc, bean.applicationDesc) &&
                Objects.equals(applicationLogo, bean.applicationLogo) &&
                Objects.equals(applicationUrl, bean.applicationUrl) &&
                Objects.equals(applicationUserCode, bean.applicationUserCode) &&
                Objects.equals(redPacketId, bean.redPacketId);
    }

    /**
     * Hashes the same 36 fields that equals compares, so equal beans get equal hashes; because a
     * setter call changes the hash, a bean should not be mutated while it is a HashMap key or
     * HashSet member, or lookups will look in the wrong bucket.
     */
    @Override
    public int hashCode() {
        // Objects.hash folds the values in argument order, so reordering the list changes hash
        // values but not equality.
        return Objects.hash(commentCount, coverHeight, coverUrl, coverWidth, extensionHref, forwardCount, friend, hasPraise, hotCount, href, id, price, publishAvatar, publisherName, pulisherCode, pulisherId, rewardCount, exposureCount, exposureCountTotal, title, levelCode, location, canReward, publisherType, applicationId, applicationName, applicationDesc, isSystemApp, applicationLogo, applicationUrl, applicationUserCode, redPacketStatus, redPacketId, bizPondType, isDraw, adapterItemType);
    }
}
