/*
 * Holds logo, title, content, desc and type for one item, as plain accessors with no logic.
 */
package com.fenvetro.city.bean;

public class InsufficientBalanceBean {
    private String logo;
    private String title;
    private String content;
    /**
     * desc can be read but not set through this class; the other four fields have both a getter
     * and a setter.
     */
    private String desc;
    private int type;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
