/*
 * Holds two string lists, listAvatar and listUserCode. Nothing here keeps their sizes equal or
 * aligned, and the setters keep the caller's lists by reference.
 */
package com.fenvetro.city.bean;

import java.util.List;

public class ReceiveUserBean {
    private List<String> listAvatar;
    private List<String> listUserCode;

    public List<String> getListAvatar() {
        return listAvatar;
    }

    public void setListAvatar(List<String> listAvatar) {
        this.listAvatar = listAvatar;
    }

    public List<String> getListUserCode() {
        return listUserCode;
    }

    public void setListUserCode(List<String> listUserCode) {
        this.listUserCode = listUserCode;
    }
}
