package com.fenvetro.app.bean;

/**
 * The web page's request to pay for the castellan (城主) application: payWay 1 pays on the
 * Alipay web page at url.
 */
public class WebCastellanPayReqBean {
    private int payWay;
    private String url;

    public int getPayWay() {
        return payWay;
    }

    public String getUrl() {
        return url;
    }
}
