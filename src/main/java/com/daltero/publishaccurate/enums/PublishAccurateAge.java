/*
 * Lists the age ranges for accurate publishing, each with its Chinese display label; ALL means no
 * age limit.
 */
package com.daltero.publishaccurate.enums;

public enum PublishAccurateAge {
    ALL("不限"),
    AGE_18_24("18-24岁"),
    AGE_25_30("25-30岁"),
    AGE_31_40("31-40岁"),
    AGE_41_50("41-50岁"),
    AGE_50_UP("50岁以上");

    private final String name;

    PublishAccurateAge(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
