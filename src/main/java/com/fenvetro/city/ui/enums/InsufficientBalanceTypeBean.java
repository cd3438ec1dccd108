package com.fenvetro.city.ui.enums;

public enum InsufficientBalanceTypeBean {
    LKQ_WATCH_VIDEO(1, "去观看"),
    LKQ_RECHARGE(2, "去充值"),
    LKQ_INVITE(3, "去邀请"),
    LKQ_TASK(4, "去完成"),
    DIAMOND_RECHARGE(5, "去充值"),
    DIAMOND_TASK(6, "去完成");

    private final int type;
    private final String btnText;

    InsufficientBalanceTypeBean(int type, String btnText) {
        this.type = type;
        this.btnText = btnText;
    }

    public int getType() {
        return type;
    }

    public static String getBtnText(int type) {
        for (InsufficientBalanceTypeBean value : values()) {
            if (value.type == type) {
                return value.btnText;
            }
        }
        return "";
    }
}
