package com.fenvetro.city.ui.enums;

public enum RedPacketPictureSelectorBean {
    CAMERA("拍照/录视频"),
    ALBUM("从相册选择");

    private final String name;

    RedPacketPictureSelectorBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
