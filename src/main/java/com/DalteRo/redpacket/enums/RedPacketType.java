package com.daltero.redpacket.enums;

import com.daltero.redpacket.R;

public enum RedPacketType {
    RANDOM("拼手气红包", R.mipmap.ic_redbag_random_demo, "");

    private final String name;
    private final int shadeImageRes;
    private final String videoUrl;

    RedPacketType(String name, int shadeImageRes, String videoUrl) {
        this.name = name;
        this.shadeImageRes = shadeImageRes;
        this.videoUrl = videoUrl;
    }

    public String getName() {
        return name;
    }

    public int getShadeImageRes() {
        return shadeImageRes;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
