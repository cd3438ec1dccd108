package com.daltero.publishaccurate.enums;

public enum PublishAccurateType {
    INTELLIGENT("智能推荐"),
    CUSTOM("自定义");

    private final String name;

    PublishAccurateType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
