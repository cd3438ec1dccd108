package com.daltero.dalvidex.enums;

/**
 * What a gift or reward is given to; the code is sent as the reward sourceType. DYNAMIC is 0,
 * the type the dynamic detail's reward ranking asks for.
 */
public enum GiveTypeEnums {
    DYNAMIC(0),
    VIDEO(1);

    private final int code;

    GiveTypeEnums(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
