/*
 * Holds a code and message, an amount as text, the packet and detail ids, the receiving user's id,
 * a sender avatar, a type name and a list of pay-way options. Each option is a nested
 * ReceivePayWayListDTO of three strings. Both levels have plain getters and setters and no logic.
 */
package com.fenvetro.city.bean;

import java.util.List;

public class RedPacketClickBean {
    private int code;
    private String message;
    private String receivePayAmount;
    /**
     * May be null or empty. The getter returns the stored list itself, so edits through it change
     * this object.
     */
    private List<ReceivePayWayListDTO> receivePayWayList;
    /**
     * redPacketDetailId and receiveUserId are long but redPacketId is int, so holding any of the
     * long ids in an int would truncate large values.
     */
    private long redPacketDetailId;
    private int redPacketId;
    private long receiveUserId;
    private String sendAvatar;
    private String typeName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getReceivePayAmount() {
        return receivePayAmount;
    }

    public void setReceivePayAmount(String receivePayAmount) {
        this.receivePayAmount = receivePayAmount;
    }

    public List<ReceivePayWayListDTO> getReceivePayWayList() {
        return receivePayWayList;
    }

    public void setReceivePayWayList(List<ReceivePayWayListDTO> receivePayWayList) {
        this.receivePayWayList = receivePayWayList;
    }

    public long getRedPacketDetailId() {
        return redPacketDetailId;
    }

    public void setRedPacketDetailId(long redPacketDetailId) {
        this.redPacketDetailId = redPacketDetailId;
    }

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public long getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(long receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Static nested, so it can be created without an outer instance. Its type is a String, unlike
     * the int type in PayWayBean, so the two cannot be compared directly.
     */
    public static class ReceivePayWayListDTO {
        private String name;
        private String type;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
