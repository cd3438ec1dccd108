/*
 * Describes a red packet's attached content through plain getters and setters. It carries an app
 * type and id, a description, link fields, a mime type, a list of urls, and a video cover with its
 * width and height. It is Serializable, so it can be passed as one object between components.
 */
package com.fenvetro.city.bean;

import java.io.Serializable;
import java.util.List;

public class RedPacketBean implements Serializable {
    private int appType;
    private String applicationId;
    /**
     * Both cover dimensions are 0 when never set. A caller computing an aspect ratio, such as
     * width 1080 over height 1920, must first check that the divisor is non-zero.
     */
    private int coverHeight;
    private int coverWidth;
    private String desc;
    private String link;
    private String linkDesc;
    private String linkLogo;
    private String linkTitle;
    /**
     * A raw int with no constants here. This class does not enforce which of url, videoCover or
     * the link fields apply for a given value.
     */
    private int mimeType;
    /**
     * Serialized with the object only if the concrete list is itself serializable, as ArrayList
     * is. The setter keeps the caller's list by reference.
     */
    private List<String> url;
    private String videoCover;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public int getCoverHeight() {
        return coverHeight;
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
    }

    public int getCoverWidth() {
        return coverWidth;
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLinkDesc() {
        return linkDesc;
    }

    public void setLinkDesc(String linkDesc) {
        this.linkDesc = linkDesc;
    }

    public String getLinkLogo() {
        return linkLogo;
    }

    public void setLinkLogo(String linkLogo) {
        this.linkLogo = linkLogo;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }
}
