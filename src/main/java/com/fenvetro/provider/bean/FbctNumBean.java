/*
 * Holds one exposure-count option for a picker list: the count, its label and the kind of option.
 */
package com.fenvetro.provider.bean;

/**
 * An exposure-count option: type 2 a fixed count, type 1 the custom entry.
 */
public class FbctNumBean {
    private int num;
    private String content;
    /**
     * Has no setter, so only the three-argument constructor sets it. The no-arg constructor leaves
     * 0, which matches neither kind.
     */
    private int type;

    public FbctNumBean() {
    }

    public FbctNumBean(int num, String content, int type) {
        this.num = num;
        this.content = content;
        this.type = type;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }
}
