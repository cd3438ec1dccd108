/*
 * Wraps the server's per-pond-type price descriptions: a list of ValueDTO entries, each pairing a
 * pondType with a text desc.
 */
package com.fenvetro.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Exposure price description per pond type.
 */
public class VideoExposurePriceBean implements Serializable {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    /**
     * One entry; desc is display text rather than a number, so no price is parsed from it here.
     */
    public static class ValueDTO implements Serializable {
        private int pondType;
        private String desc;

        public int getPondType() {
            return pondType;
        }

        public void setPondType(int pondType) {
            this.pondType = pondType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
