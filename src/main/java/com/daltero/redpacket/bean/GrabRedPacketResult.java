/*
 * Carries one integer grab result code through a plain getter and setter; unset, it reads as 0.
 */
package com.daltero.redpacket.bean;

public class GrabRedPacketResult {
    private int grabRedPacketResult;

    public int getGrabRedPacketResult() {
        return grabRedPacketResult;
    }

    public void setGrabRedPacketResult(int grabRedPacketResult) {
        this.grabRedPacketResult = grabRedPacketResult;
    }
}
