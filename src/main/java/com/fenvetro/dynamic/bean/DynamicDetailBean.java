package com.fenvetro.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A photo dynamic as the detail page shows it.
 */
public class DynamicDetailBean implements Serializable {
    private int id;
    private String userCode;
    private int userId;
    private String avatar;
    private String nickname;
    private String title;
    private String content;
    private String location;
    private String updateTime;
    private List<String> resourceUrlList;
    private int numComment;
    private int numPraise;
    private int rewardTotalNum;
    private boolean hasPraise;
    private boolean fans;
    private int redBagId;
    private int redBagResult;
    private Integer applicationId;
    private String businessUrl;
    private String businessTitle;
    private String businessContent;
    private String logo;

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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public List<String> getResourceUrlList() {
        return resourceUrlList;
    }

    public void setResourceUrlList(List<String> resourceUrlList) {
        this.resourceUrlList = resourceUrlList;
    }

    public int getNumComment() {
        return numComment;
    }

    public void setNumComment(int numComment) {
        this.numComment = numComment;
    }

    public int getNumPraise() {
        return numPraise;
    }

    public void setNumPraise(int numPraise) {
        this.numPraise = numPraise;
    }

    public int getRewardTotalNum() {
        return rewardTotalNum;
    }

    public void setRewardTotalNum(int rewardTotalNum) {
        this.rewardTotalNum = rewardTotalNum;
    }

    public boolean isHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(boolean hasPraise) {
        this.hasPraise = hasPraise;
    }

    public boolean isFans() {
        return fans;
    }

    public void setFans(boolean fans) {
        this.fans = fans;
    }

    public int getRedBagId() {
        return redBagId;
    }

    public void setRedBagId(int redBagId) {
        this.redBagId = redBagId;
    }

    public int getRedBagResult() {
        return redBagResult;
    }

    public void setRedBagResult(int redBagResult) {
        this.redBagResult = redBagResult;
    }

    public Integer getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(Integer applicationId) {
        this.applicationId = applicationId;
    }

    public String getBusinessUrl() {
        return businessUrl;
    }

    public void setBusinessUrl(String businessUrl) {
        this.businessUrl = businessUrl;
    }

    public String getBusinessTitle() {
        return businessTitle;
    }

    public void setBusinessTitle(String businessTitle) {
        this.businessTitle = businessTitle;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
