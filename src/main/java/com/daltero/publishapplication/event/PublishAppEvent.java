/*
 * Carries what the user chose to publish. Its kind is fixed when the event is built, and an
 * application or a URL is attached afterwards through setters.
 */
package com.daltero.publishapplication.event;

import com.daltero.publishapplication.enums.PublishAppType;
import com.fenvetro.provider.bean.ApplicationBean;

public class PublishAppEvent {
    /**
     * Final, so the kind cannot change after construction; the bean and the url remain settable.
     */
    private final PublishAppType publishAppType;
    /**
     * Neither this nor url is checked against publishAppType, so a reader should use the field
     * matching the type.
     */
    private ApplicationBean applicationBean;
    private String url;

    public PublishAppEvent(PublishAppType publishAppType) {
        this.publishAppType = publishAppType;
    }

    public PublishAppType getPublishAppType() {
        return publishAppType;
    }

    public ApplicationBean getApplicationBean() {
        return applicationBean;
    }

    public void setApplicationBean(ApplicationBean applicationBean) {
        this.applicationBean = applicationBean;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
