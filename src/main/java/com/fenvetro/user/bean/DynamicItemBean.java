/*
 * Read-only data for one home-page dynamic: cover image, resource URLs, praise count, resource
 * type and the owner's code and numeric id.
 */
package com.fenvetro.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One dynamic on a home page; resourceType 1 is a video.
 */
public class DynamicItemBean implements Serializable {
    private String coverUrl;
    private long id;
    private int praiseNum;
    private int resourceType;
    /**
     * getResourceUrl returns this stored list itself, so caller edits change this bean; it is null
     * if never filled.
     */
    private List<String> resourceUrl;
    private String userCode;
    private int userId;

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getId() {
        return id;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public int getResourceType() {
        return resourceType;
    }

    public List<String> getResourceUrl() {
        return resourceUrl;
    }

    public String getUserCode() {
        return userCode;
    }

    public int getUserId() {
        return userId;
    }
}
