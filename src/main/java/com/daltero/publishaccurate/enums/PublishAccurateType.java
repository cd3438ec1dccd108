/*
 * Lists the two targeting modes: intelligent recommendation with code 1 and custom with code 2,
 * each with a Chinese label.
 */
package com.daltero.publishaccurate.enums;

public enum PublishAccurateType {
    INTELLIGENT(1, "智能推荐"),
    CUSTOM(2, "自定义");

    private final int code;
    private final String name;

    PublishAccurateType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
