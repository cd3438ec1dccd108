package com.fenvetro.chat.bean;

/**
 * One row of the chat tab's "+" menu: its title and mipmap icon.
 */
public class ChatPopupBean {
    private String title;
    private int logo;

    public ChatPopupBean(String title, int logo) {
        this.title = title;
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public int getLogo() {
        return logo;
    }
}
