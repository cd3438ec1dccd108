/*
 * Two exposure kinds, each with a fixed numeric code and a display label.
 */
package com.fenvetro.app.emuns;

public enum PopularizeEnums {
    CITY(1, "同城曝光"),
    HOT(2, "热门曝光");

    private final int code;
    private final String name;

    PopularizeEnums(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the label, not the constant name that the built-in name() returns.
     */
    public String getName() {
        return name;
    }
}
