package com.fenvetro.provider.bean;

/**
 * The JSON extra of a card message: its type (85 red packet released, 86 business area released, 92 ...), title and content.
 */
public class ComMsgExtBean {
    private int type;
    private String title;
    private String content;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
