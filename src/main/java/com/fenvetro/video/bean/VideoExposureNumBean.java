/*
 * Wraps the exposure count choices sent by the server, grouped by pond type: each ValueDTO pairs
 * one pondType with the integer counts offered for it.
 */
package com.fenvetro.video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Exposure counts the publisher can choose from, per pond type.
 */
public class VideoExposureNumBean implements Serializable {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    /**
     * One group: pondType identifies the pond and exposure_item_list holds its counts, named as
     * the server sends them.
     */
    public static class ValueDTO implements Serializable {
        private int pondType;
        private List<Integer> exposure_item_list;

        public int getPondType() {
            return pondType;
        }

        public void setPondType(int pondType) {
            this.pondType = pondType;
        }

        public List<Integer> getExposure_item_list() {
            return exposure_item_list;
        }

        public void setExposure_item_list(List<Integer> exposure_item_list) {
            this.exposure_item_list = exposure_item_list;
        }
    }
}
