/*
 * Holds a list of exposure configuration entries, each tying an application type to a list of
 * integer exposure items.
 */
package com.fenvetro.app.bean;

import java.util.List;

public class AppExposureConfigBean {
    private List<ValueDTO> value;

    public List<ValueDTO> getValue() {
        return value;
    }

    public void setValue(List<ValueDTO> value) {
        this.value = value;
    }

    public static class ValueDTO {
        /**
         * Boxed Integer, so an unset type is null rather than 0; compare values with equals rather
         * than ==.
         */
        private Integer applicationType;
        private List<Integer> exposure_item_list;

        public Integer getApplicationType() {
            return applicationType;
        }

        public void setApplicationType(Integer applicationType) {
            this.applicationType = applicationType;
        }

        public List<Integer> getExposure_item_list() {
            return exposure_item_list;
        }

        public void setExposure_item_list(List<Integer> exposure_item_list) {
            this.exposure_item_list = exposure_item_list;
        }
    }
}
