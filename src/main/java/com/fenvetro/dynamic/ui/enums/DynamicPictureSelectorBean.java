package com.fenvetro.dynamic.ui.enums;

/**
 * Rows of the add-media dialog, in the order ReleaseDynamicActivity.onSelected expects:
 * 0 record, 1 pick from the album, 2 pick one of my short videos.
 */
public enum DynamicPictureSelectorBean {
    RECORD("拍摄"),
    ALBUM("从相册选择"),
    SHORT_VIDEO("我的短视频");

    private final String name;

    DynamicPictureSelectorBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
