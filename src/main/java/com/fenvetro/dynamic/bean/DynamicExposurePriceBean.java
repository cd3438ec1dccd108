/*
 * Carries one price description per dynamic type code as a list of entries. The outer and inner
 * classes both implement Serializable, so the tree can be serialized as a whole.
 */
package com.fenvetro.dynamic.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Exposure price description per dynamic type.
 */
public class DynamicExposurePriceBean implements Serializable {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    public static class ValueDTO implements Serializable {
        private int dynamicType;
        /**
         * Free text for display; nothing here parses a price out of it.
         */
        private String desc;

        public int getDynamicType() {
            return dynamicType;
        }

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
