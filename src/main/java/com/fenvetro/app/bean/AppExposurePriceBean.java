/*
 * Holds a list of entries, each pairing an application type with a text description.
 */
package com.fenvetro.app.bean;

import java.util.List;

public class AppExposurePriceBean {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    public static class ValueDTO {
        /**
         * A primitive int here, so an unset type reads as 0, unlike the nullable Integer in
         * AppExposureConfigBean.ValueDTO.
         */
        private int applicationType;
        private String desc;

        public int getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(int applicationType) {
            this.applicationType = applicationType;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
