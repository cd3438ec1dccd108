package com.fenvetro.app.bean;

/**
 * One district from the Amap district list: its adcode and name.
 */
public class AMapBean {
    private final String adcode;
    private final String name;

    public AMapBean(String adcode, String name) {
        this.adcode = adcode;
        this.name = name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getName() {
        return name;
    }
}
