package com.fenvetro.app.bean;

import com.google.gson.Gson;

/**
 * A mall order the web page asks the app to pay: the amount to pay, the mall's order id and the
 * app-side order number.
 */
public class MallOrderInfoBean {
    private String preferredAmount;
    private String orderId;
    private String lchatOrderNo;

    public static MallOrderInfoBean fromJson(String json) {
        return new Gson().fromJson(json, MallOrderInfoBean.class);
    }

    public String getPreferredAmount() {
        return preferredAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getLchatOrderNo() {
        return lchatOrderNo;
    }
}
