package com.fenvetro.city.enums;

public enum RedPacketType {
    SURPRISED(1, "惊喜红包"),
    TRADING_AREA(2, "商圈红包");

    private final int type;
    private final String name;

    RedPacketType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static RedPacketType getRedPacketType(int type) {
        for (RedPacketType value : values()) {
            if (value.type == type) {
                return value;
            }
        }
        return SURPRISED;
    }
}
