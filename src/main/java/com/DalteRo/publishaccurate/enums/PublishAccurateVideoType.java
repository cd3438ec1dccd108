package com.daltero.publishaccurate.enums;

public enum PublishAccurateVideoType {
    NO("不限"),
    FUNNY("搞笑"),
    LIFE("生活");

    private final String name;

    PublishAccurateVideoType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
