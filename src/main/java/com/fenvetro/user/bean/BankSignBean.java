package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * Reply to the bank agreement sign request; biz_code JS000000 is success.
 */
public class BankSignBean implements Serializable {
    private String biz_code;
    private String biz_msg;

    public String getBiz_code() {
        return biz_code;
    }

    public String getBiz_msg() {
        return biz_msg;
    }
}
