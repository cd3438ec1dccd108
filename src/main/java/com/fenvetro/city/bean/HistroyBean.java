/*
 * Mutable holder for a red packet history entry, with a plain getter and setter per field and no
 * validation or derived values.
 */
package com.fenvetro.city.bean;

import java.util.List;

public class HistroyBean {
    private String avatar;
    /**
     * id and redPacketDetailId are long, while counts and codes are int. A primitive left unset
     * reads as 0, which cannot be told apart from a real zero.
     */
    private long id;
    private String nickName;
    private String receiveAvatar;
    /**
     * receiveCount and redPacketNum are independent ints. Nothing here ties one to the other; for
     * example, receiveCount is not capped at redPacketNum.
     */
    private int receiveCount;
    private int redPacketNum;
    private long redPacketDetailId;
    private String redPacketDesc;
    /**
     * May be null or empty. The setter keeps the caller's list by reference and the getter returns
     * that same list, so edits through either change this object.
     */
    private List<String> resourceUrl;
    /**
     * status and type are raw ints with no constants defined here, so their meanings must be
     * matched against the code that reads them.
     */
    private int status;
    /**
     * Kept as text, not parsed; ordering or comparing entries by time needs parsing first.
     */
    private String time;
    private int type;
    private String userCode;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getReceiveAvatar() {
        return receiveAvatar;
    }

    public void setReceiveAvatar(String receiveAvatar) {
        this.receiveAvatar = receiveAvatar;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public long getRedPacketDetailId() {
        return redPacketDetailId;
    }

    public void setRedPacketDetailId(long redPacketDetailId) {
        this.redPacketDetailId = redPacketDetailId;
    }

    public String getRedPacketDesc() {
        return redPacketDesc;
    }

    public void setRedPacketDesc(String redPacketDesc) {
        this.redPacketDesc = redPacketDesc;
    }

    public List<String> getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(List<String> resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
