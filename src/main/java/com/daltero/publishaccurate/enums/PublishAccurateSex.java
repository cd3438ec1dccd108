/*
 * Lists the sex filter: no limit, male or female, with Chinese labels.
 */
package com.daltero.publishaccurate.enums;

public enum PublishAccurateSex {
    ALL("不限"),
    MALE("男"),
    FEMALE("女");

    private final String name;

    PublishAccurateSex(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
