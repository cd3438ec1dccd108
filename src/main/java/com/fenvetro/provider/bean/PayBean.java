package com.fenvetro.provider.bean;

/**
 * The answer to a pay request: payResult 1 means paid; otherwise orderInfo (WeChat mini-program order) or url (web pay page) continue the payment.
 */
public class PayBean {
    private long bizOrderId;
    private int payResult;
    private String message;
    private String orderInfo;
    private String url;

    public long getBizOrderId() {
        return bizOrderId;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getUrl() {
        return url;
    }
}
