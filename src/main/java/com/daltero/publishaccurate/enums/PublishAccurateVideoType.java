/*
 * Lists the video type choices with Chinese labels. NO stands for no limit, and none of the three
 * is marked multi-pick.
 */
package com.daltero.publishaccurate.enums;

public enum PublishAccurateVideoType {
    NO("不限", false),
    FUNNY("搞笑", false),
    LIFE("生活", false);

    private final String name;
    /**
     * False for every constant, so no video type choice allows picking several.
     */
    private final boolean multiple;

    PublishAccurateVideoType(String name, boolean multiple) {
        this.name = name;
        this.multiple = multiple;
    }

    public String getName() {
        return name;
    }

    public boolean isMultiple() {
        return multiple;
    }
}
