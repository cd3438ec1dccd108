package com.fenvetro.provider.enmus;

/**
 * The rows of a dynamic's "more" menu; the last one (delete) is shown to the author only.
 */
public enum DynamicDetailMoreBean {
    RAW_GROWTH_FIGURE("查看原图"),
    REPORT("举报"),
    DELETE("删除");

    private final String name;

    DynamicDetailMoreBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
