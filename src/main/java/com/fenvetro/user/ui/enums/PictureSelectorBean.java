package com.fenvetro.user.ui.enums;

/**
 * Rows of the avatar source picker; position 0 is the camera and 1 the gallery.
 */
public enum PictureSelectorBean {
    CAMERA("拍照"),
    ALBUM("从手机相册选择"),
    CANCEL("取消");

    private final String name;

    PictureSelectorBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
