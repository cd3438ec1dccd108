package com.fenvetro.city.event;

public class OpenRedPacketEvent {
    private final int type;

    public OpenRedPacketEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
