package com.fenvetro.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A dynamic in a feed list. resourceType 0 is a video, 1 images.
 */
public class DynamicBean implements Serializable {
    private int id;
    private String userCode;
    private int userId;
    private String avatar;
    private String nickName;
    private String title;
    private String coverUrl;
    private List<String> resourceUrl;
    private int resourceType;
    private int redPacketType;
    private String rewardAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public List<String> getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(List<String> resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getResourceType() {
        return resourceType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public int getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(int redPacketType) {
        this.redPacketType = redPacketType;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
