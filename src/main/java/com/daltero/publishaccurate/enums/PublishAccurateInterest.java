/*
 * Lists the interest choices with Chinese labels, starting with ALL for no limit. The multiple
 * flag is false for every constant.
 */
package com.daltero.publishaccurate.enums;

public enum PublishAccurateInterest {
    ALL("不限", false),
    FOOD("美食", false),
    TRAVEL("旅游", false),
    GAME("游戏", false),
    SHOPPING("购物", false);

    private final String name;
    /**
     * False for all five constants, so no interest choice is marked as multi-pick.
     */
    private final boolean multiple;

    PublishAccurateInterest(String name, boolean multiple) {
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
