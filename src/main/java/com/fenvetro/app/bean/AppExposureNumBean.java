/*
 * Carries one exposure entry: a text content with integer num and type fields; the ints read as 0
 * until set and no setter checks its input.
 */
package com.fenvetro.app.bean;

public class AppExposureNumBean {
    private String content;
    private int num;
    private int type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
