package com.DalteRo.citybei.bean;

/**
 * The latest announcement (api/setting/announcement/getAnnouncementLatest); shown when visible is 1.
 */
public class NoticeBean {
    private String title;
    private String content;
    private int visible;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getVisible() {
        return visible;
    }
}
