/*
 * Wraps a list of records, each naming a user by avatar and nickname with an amount, a coin type
 * and a time, all kept as strings.
 */
package com.daltero.redpacket.bean;

import java.util.List;

public class RedpacketBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One record in the list; every field is a String and is null until its setter runs.
     */
    public static class DataDTO {
        private String avatar;
        private String nickName;
        /**
         * Money and time are stored as given, with no parsing, so their format is whatever the
         * setter received.
         */
        private String money;
        private String coinType;
        private String time;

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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCoinType() {
            return coinType;
        }

        public void setCoinType(String coinType) {
            this.coinType = coinType;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
