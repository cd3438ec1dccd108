/*
 * Immutable record of a grab: a resource id, which of the three red packet sources it belongs to,
 * and an integer status. Every field is final and set once in the constructor, so none can change
 * after creation.
 */
package com.daltero.redpacket.event;

import com.daltero.redpacket.enums.RedPacketTypeEnums;

public class GrabRedPacketEvent {
    private final String resourceID;
    private final RedPacketTypeEnums redPacketTypeEmuns;
    private final int redPacketStatus;

    public GrabRedPacketEvent(String resourceID, RedPacketTypeEnums redPacketTypeEmuns, int redPacketStatus) {
        this.resourceID = resourceID;
        this.redPacketTypeEmuns = redPacketTypeEmuns;
        this.redPacketStatus = redPacketStatus;
    }

    public String getResourceID() {
        return resourceID;
    }

    public RedPacketTypeEnums getRedPacketTypeEmuns() {
        return redPacketTypeEmuns;
    }

    public int getRedPacketStatus() {
        return redPacketStatus;
    }
}
