package com.fenvetro.provider.bean;

/**
 * The WeChat mini-program to open for a payment (its original id).
 */
public class WXPayInfoBean {
    private String original_id;

    public String getOriginal_id() {
        return original_id;
    }
}
