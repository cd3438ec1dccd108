/*
 * Holds one page of system notices as a list of entries, each exposing its id, type, title, body,
 * creation time and read flag through getters only. With private fields and no setters, values get
 * in only when the object is filled reflectively from the response.
 */
package com.fenvetro.chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of api/message/user/userMessageList. noticeType 8 is a friend application; readStatus 1
 * is read.
 */
public class SysMsgBean {
    /**
     * Stays null when no list was supplied, so check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a single entry can travel through Java serialization, such as an Intent or
     * Bundle extra.
     */
    public static class ListBean implements Serializable {
        private int id;
        private int noticeType;
        private String title;
        private String content;
        private String createTime;
        private int readStatus;

        public int getId() {
            return id;
        }

        public int getNoticeType() {
            return noticeType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getReadStatus() {
            return readStatus;
        }
    }
}
