/*
 * Lists the kinds of red packet the code offers; each constant fixes an integer code, a display
 * name, an image resource id and a video URL at construction.
 */
package com.daltero.redpacket.enums;

import com.daltero.redpacket.R;

public enum RedPacketType {
    /**
     * The only constant, with code 1.
     */
    RANDOM(1, "拼手气红包", R.mipmap.ic_redbag_random_demo, "");

    private final int code;
    private final String name;
    private final int shadeImageRes;
    private final String videoUrl;

    RedPacketType(int code, String name, int shadeImageRes, String videoUrl) {
        this.code = code;
        this.name = name;
        this.shadeImageRes = shadeImageRes;
        this.videoUrl = videoUrl;
    }

    public int getCode() {
        return code;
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
