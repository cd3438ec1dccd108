/*
 * Holds one application record as read from a data source, plus three display-only fields that a
 * list sets itself. Most fields have only getters, so outside this class they are filled only by
 * something that writes fields directly, such as a reflection-based JSON mapper; otherwise they
 * keep their defaults. Only name, logo, desc, url, applicationId, layout, titleName and appSize
 * also have setters. getItemType passes layout to the multi-type adapter, which picks the row
 * layout from it.
 */
package com.fenvetro.provider.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A promoted application (app or link) as listed, shown and opened; the "my apps" list also uses it for its section titles (layout, titleName, appSize).
 */
public class ApplicationBean implements MultiItemEntity {
    private String applicationId;
    private String name;
    private String logo;
    private String desc;
    private String url;
    /**
     * These int flags are 0 when the source omits them; their codes are not defined in this class.
     */
    private int applicationType;
    private int status;
    private int isSystemApp;
    private int isReleased;
    private int grayRelease;
    private String categoryName;
    private String businessImages;
    private String identityFront;
    private String identityBack;
    private String redPacketId;
    /**
     * Boxed, so it is null when absent. Passing a null straight to
     * RedPacketStatus.getRedPacketStatus(int) unboxes it and throws NullPointerException, and a
     * code other than 1 to 4 maps to null.
     */
    private Integer redPacketStatus;
    private String userCode;
    private String userNickname;
    private String userAvatar;
    /**
     * Defaults to 0, so every item whose layout was never set reports item type 0 to the adapter.
     */
    private int layout;
    private String titleName;
    /**
     * Set on title rows; nothing here keeps it in step with the number of items under the title.
     */
    private int appSize;
    private int applicationPublishType;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getApplicationType() {
        return applicationType;
    }

    public int getStatus() {
        return status;
    }

    public int getIsSystemApp() {
        return isSystemApp;
    }

    public int getIsReleased() {
        return isReleased;
    }

    public int getGrayRelease() {
        return grayRelease;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getBusinessImages() {
        return businessImages;
    }

    public String getIdentityFront() {
        return identityFront;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public Integer getRedPacketStatus() {
        return redPacketStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public int getAppSize() {
        return appSize;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }

    public int getApplicationPublishType() {
        return applicationPublishType;
    }

    /**
     * The row type in multi-type lists: the layout set with setLayout.
     */
    @Override
    public int getItemType() {
        return layout;
    }
}
