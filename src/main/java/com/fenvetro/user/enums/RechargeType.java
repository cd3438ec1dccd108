/*
 * Maps the integer recharge codes 1 and 2 to enum constants. Lookup by code scans the constants in
 * declaration order and falls back to PACKAGE when no code matches.
 */
package com.fenvetro.user.enums;

/**
 * Recharge type: 1 = package, 2 = custom.
 */
public enum  RechargeType {

    PACKAGE(1),
    CUSTOM(2);


    public int type;

    RechargeType(int type) {
        this.type = type;
    }

    public static RechargeType getRechargeType(int rechargeType){
        for (RechargeType type : RechargeType.values()) {
            if (rechargeType == type.getType()){
                return type;
            }
        }
        // Any code that matches no constant, such as 0 or 3, yields PACKAGE rather than null.
        return PACKAGE;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
