/*
 * Carries one targeting choice between screens: the mode, the area choice, the chosen area detail
 * and the sex filter. Every field is independently settable and starts null.
 */
package com.daltero.publishaccurate.event;

import com.daltero.publishaccurate.bean.AccurateAreaBean;
import com.daltero.publishaccurate.enums.PublishAccurateArea;
import com.daltero.publishaccurate.enums.PublishAccurateSex;
import com.daltero.publishaccurate.enums.PublishAccurateType;

/**
 * Has fields only for type, area, area bean and sex; age, interest and video type choices are not
 * carried by this event.
 */
public class PublishAccurateEvent {
    private PublishAccurateType accurateType;
    private PublishAccurateArea accurateArea;
    /**
     * Set independently of accurateArea. Nothing here requires it when the area is AREA or clears
     * it otherwise.
     */
    private AccurateAreaBean areaBean;
    private PublishAccurateSex accurateSex;

    public PublishAccurateType getAccurateType() {
        return accurateType;
    }

    public void setAccurateType(PublishAccurateType accurateType) {
        this.accurateType = accurateType;
    }

    public PublishAccurateArea getAccurateArea() {
        return accurateArea;
    }

    public void setAccurateArea(PublishAccurateArea accurateArea) {
        this.accurateArea = accurateArea;
    }

    public AccurateAreaBean getAreaBean() {
        return areaBean;
    }

    public void setAreaBean(AccurateAreaBean areaBean) {
        this.areaBean = areaBean;
    }

    public PublishAccurateSex getAccurateSex() {
        return accurateSex;
    }

    public void setAccurateSex(PublishAccurateSex accurateSex) {
        this.accurateSex = accurateSex;
    }
}
