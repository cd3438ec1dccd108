package com.fenvetro.city.enums;

public enum RedPacketAuditStatus {
    UNDER_REVIEW(0, "审核中"),
    AUDIT_SUCCESS(1, "审核通过"),
    AUDIT_FAILED(2, "审核失败");

    private final int status;
    private final String name;

    RedPacketAuditStatus(int status, String name) {
        this.status = status;
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public String getName() {
        return name;
    }

    public static RedPacketAuditStatus getRedPacketAuditStatus(int status) {
        for (RedPacketAuditStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return UNDER_REVIEW;
    }
}
