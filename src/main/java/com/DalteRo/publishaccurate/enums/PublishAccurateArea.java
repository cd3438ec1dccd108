package com.daltero.publishaccurate.enums;

public enum PublishAccurateArea {
    ALL("不限"),
    CURRENT("当前位置"),
    AREA("自选区域");

    private String name;

    PublishAccurateArea(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
