/*
 * Read-only model of one notification page: a list of ListBean entries, each naming who acted, on
 * which work, with what text and when.
 */
package com.fenvetro.chat.bean;

import java.util.List;

/**
 * A page of api/message/user/topMessageList (likes, comments, @me). worksIdType: 1 video,
 * 2 dynamic video, 5 dynamic photo; createUser is the work author's numeric user id.
 */
public class OtherMsgBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * worksId alone does not say what kind of work it is; read it together with worksIdType.
         */
        private int worksId;
        private int worksIdType;
        /**
         * The sender is identified by a string code, while createUser, the author, is a number, so
         * the two cannot be compared directly.
         */
        private String fromUserCode;
        private int createUser;
        private String fromNickName;
        private String fromAvatar;
        private String title;
        private String content;
        /**
         * Kept as a string; nothing here parses it.
         */
        private String createTime;

        public int getWorksId() {
            return worksId;
        }

        public int getWorksIdType() {
            return worksIdType;
        }

        public String getFromUserCode() {
            return fromUserCode;
        }

        public int getCreateUser() {
            return createUser;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public String getFromAvatar() {
            return fromAvatar;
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
    }
}
