package com.fenvetro.provider.enmus;

/**
 * A red packet's state as the server codes it.
 */
public enum RedPacketStatus {
    /** can be grabbed */
    NORMAL(1),
    /** all grabbed */
    finish(2),
    /** already grabbed by the current user */
    HOLD(3),
    /** expired */
    EXPIRE(4);

    private final int code;

    RedPacketStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * The status with this code, or null for an unknown code.
     */
    public static RedPacketStatus getRedPacketStatus(int code) {
        for (RedPacketStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
