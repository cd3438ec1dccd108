package com.mirinor.mob.bean;

import java.util.Date;

/**
 * What a loaded native ad needs at show time to upload its events: channel, position, order
 * number, the load's start-time text and its start date.
 */
public class NativeShowRequest {
    public int sdkId;
    public String myCodeId;
    public String orderNo;
    public String time;
    public Date date_1;
}
