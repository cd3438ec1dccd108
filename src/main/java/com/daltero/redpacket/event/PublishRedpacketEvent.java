/*
 * Mutable holder for publishing a red packet: its type, an integer money amount and an integer
 * count. Until the setters run, the type is null and both numbers are 0.
 */
package com.daltero.redpacket.event;

import com.daltero.redpacket.enums.RedPacketType;

public class PublishRedpacketEvent {
    private RedPacketType redPacketType;
    private int redbagMoney;
    private int redbagNum;

    public RedPacketType getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(RedPacketType redPacketType) {
        this.redPacketType = redPacketType;
    }

    public int getRedbagMoney() {
        return redbagMoney;
    }

    public void setRedbagMoney(int redbagMoney) {
        this.redbagMoney = redbagMoney;
    }

    public int getRedbagNum() {
        return redbagNum;
    }

    public void setRedbagNum(int redbagNum) {
        this.redbagNum = redbagNum;
    }
}
