/*
 * Carries the outcome of an edit: an integer status code and a text message, with status reading 0
 * when never set.
 */
package com.fenvetro.app.bean;

public class EditAppResultBean {
    private String editMessage;
    private int editStatus;

    public String getEditMessage() {
        return editMessage;
    }

    public void setEditMessage(String editMessage) {
        this.editMessage = editMessage;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }
}
