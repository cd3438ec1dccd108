package com.fenvetro.video.bean;

import java.io.Serializable;

/**
 * Today's watch-time task: time watched so far and the daily target (dayTime), in seconds.
 */
public class TodayWorkProgressBean implements Serializable {
    private int time;
    private int dayTime;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getDayTime() {
        return dayTime;
    }

    public void setDayTime(int dayTime) {
        this.dayTime = dayTime;
    }
}
