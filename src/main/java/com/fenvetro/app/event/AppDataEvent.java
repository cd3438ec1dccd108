/*
 * Mutable carrier of three image strings: ID card front, ID card back and business images. Each
 * starts null and is set only through its setter, so a receiver should check which ones were
 * filled.
 */
package com.fenvetro.app.event;

public class AppDataEvent {
    private String identityFront;
    private String identityBack;
    private String businessImages;

    public String getIdentityFront() {
        return identityFront;
    }

    public void setIdentityFront(String identityFront) {
        this.identityFront = identityFront;
    }

    public String getIdentityBack() {
        return identityBack;
    }

    public void setIdentityBack(String identityBack) {
        this.identityBack = identityBack;
    }

    public String getBusinessImages() {
        return businessImages;
    }

    public void setBusinessImages(String businessImages) {
        this.businessImages = businessImages;
    }
}
