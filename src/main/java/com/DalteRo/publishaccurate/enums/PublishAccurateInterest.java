package com.daltero.publishaccurate.enums;

public enum PublishAccurateInterest {
    ALL("不限"),
    FOOD("美食"),
    TRAVEL("旅游"),
    GAME("游戏"),
    SHOPPING("购物");

    private final String name;

    PublishAccurateInterest(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
