/*
 * Holds a count and a list of recommended entries, each with an avatar, a name, an integer type
 * and a user code.
 */
package com.fenvetro.app.bean;

import java.util.List;

public class CityPartnerBean {
    /**
     * Count is stored separately from the list, so nothing here keeps it equal to recommend's
     * size.
     */
    private int count;
    /**
     * Null until setRecommend runs.
     */
    private List<RecommendDTO> recommend;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<RecommendDTO> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendDTO> recommend) {
        this.recommend = recommend;
    }

    /**
     * One recommended entry; its type is a primitive int that reads 0 until set.
     */
    public static class RecommendDTO {
        private String avatar;
        private String name;
        private int type;
        private String userCode;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }
}
