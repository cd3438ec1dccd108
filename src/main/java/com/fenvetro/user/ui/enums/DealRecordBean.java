package com.fenvetro.user.ui.enums;

/**
 * Filters of the deal record list: a display name and the records type sent to the server.
 */
public enum DealRecordBean {
    ALL("全部", "0"),
    RECHARGE("充值", "1"),
    WITHDRAW("提现", "2"),
    TRANSFER("转账", "3"),
    RED_PACKET("红包", "4"),
    REWARD("打赏", "5");

    private final String name;
    private final String type;

    DealRecordBean(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
