/*
 * Groups two lists of ApplicationBean, popular and recommend, with the area id and chatelain id
 * they belong to. Each list is stored as the caller's own reference and may be null; the two are
 * independent, so an application can appear in both.
 */
package com.fenvetro.app.bean;

import com.fenvetro.provider.bean.ApplicationBean;
import java.util.List;

public class HotAppListDot {
    private String areaId;
    private String chatelainId;
    private List<ApplicationBean> popular;
    private List<ApplicationBean> recommend;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getChatelainId() {
        return chatelainId;
    }

    public void setChatelainId(String chatelainId) {
        this.chatelainId = chatelainId;
    }

    public List<ApplicationBean> getPopular() {
        return popular;
    }

    public void setPopular(List<ApplicationBean> popular) {
        this.popular = popular;
    }

    public List<ApplicationBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<ApplicationBean> recommend) {
        this.recommend = recommend;
    }
}
