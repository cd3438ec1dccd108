package com.fenvetro.user.ui.enums;

/**
 * Targets of the publish sheet, in the order its click handler expects: video, dynamic, app, red packet.
 */
public enum BottomPublishBean {
    VIDEO("发视频", com.fenvetro.user.R.mipmap.ic_publish_video),
    DYNAMIC("发动态", com.fenvetro.user.R.mipmap.ic_publish_dynamic),
    APP("发应用", com.fenvetro.user.R.mipmap.ic_publish_app),
    RED_PACKET("发红包", com.fenvetro.user.R.mipmap.ic_publish_red_packet);

    private final String name;
    private final int logo;

    BottomPublishBean(String name, int logo) {
        this.name = name;
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public int getLogo() {
        return logo;
    }
}
