package com.fenvetro.city.ui.enums;

public enum ReleaseRedPacketStatus {
    NEW,
    HISTORY
}
