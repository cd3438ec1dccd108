/*
 * Lists the area choices: the current location, no limit, or self-chosen areas. Only AREA allows
 * several picks at once.
 */
package com.daltero.publishaccurate.enums;

public enum PublishAccurateArea {
    CURRENT("当前位置", false),
    ALL("不限", false),
    AREA("自选区域", true);

    /**
     * Not final, and enum constants are single shared instances, so setName changes this label for
     * every user of the constant in the process.
     */
    private String name;
    private final boolean multiple;

    PublishAccurateArea(String name, boolean multiple) {
        this.name = name;
        this.multiple = multiple;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
