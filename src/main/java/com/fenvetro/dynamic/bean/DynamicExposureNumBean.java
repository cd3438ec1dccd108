/*
 * Carries the exposure-count choices as a list of entries, each pairing a dynamic type code with
 * the counts offered for that type. The outer and inner classes both implement Serializable, so
 * the whole tree serializes only if the lists it holds can too.
 */
package com.fenvetro.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Exposure counts the publisher can choose from, per dynamic type.
 */
public class DynamicExposureNumBean implements Serializable {
    /**
     * Stays null until setValue or a deserializer fills it.
     */
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    public static class ValueDTO implements Serializable {
        private int dynamicType;
        private List<Integer> exposure_item_list;

        public int getDynamicType() {
            return dynamicType;
        }

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public List<Integer> getExposure_item_list() {
            return exposure_item_list;
        }

        public void setExposure_item_list(List<Integer> exposure_item_list) {
            this.exposure_item_list = exposure_item_list;
        }
    }
}
