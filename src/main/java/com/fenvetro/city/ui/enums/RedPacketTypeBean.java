package com.fenvetro.city.ui.enums;

public enum RedPacketTypeBean {
    SURPRISED("惊喜红包"),
    TRADING_AREA("商圈红包");

    private final String name;

    RedPacketTypeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
