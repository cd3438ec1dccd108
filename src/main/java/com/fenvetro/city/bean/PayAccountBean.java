/*
 * Has the same four fields as OpenRedPacket (code, message, receivePayAmount, redPacketDetailId)
 * with the same types. It is a separate class, so neither can be passed where the other is
 * expected.
 */
package com.fenvetro.city.bean;

public class PayAccountBean {
    private int code;
    private String message;
    private String receivePayAmount;
    /**
     * A long id; storing it into an int would truncate values above 2147483647.
     */
    private long redPacketDetailId;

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

    public long getRedPacketDetailId() {
        return redPacketDetailId;
    }

    public void setRedPacketDetailId(long redPacketDetailId) {
        this.redPacketDetailId = redPacketDetailId;
    }
}
