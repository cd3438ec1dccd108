/*
 * Response model holding a list of found users, each a ListBean with read-only getters.
 */
package com.fenvetro.chat.bean;

import java.util.List;

/**
 * Users found by api/user/relation/findFriends. sex: 1 man, 0 woman, -1 unknown.
 */
public class FindFriendsBean {
    /**
     * Has no initialiser, so it is null until something assigns it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String userCode;
        private String nickname;
        private String avatar;
        private String city;
        /**
         * Birthday is a raw string; no date parsing happens here.
         */
        private String birthday;
        /**
         * Kept as an int; a value outside the three listed above is passed through unchanged.
         */
        private int sex;
        private String description;

        public String getUserCode() {
            return userCode;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getSex() {
            return sex;
        }

        public String getDescription() {
            return description;
        }
    }
}
