/*
 * Carries a total count and a video source id to EventBus subscribers. The static post method
 * builds the event and sends it on the default EventBus, so only subscribers registered on that
 * bus receive it.
 */
package com.daltero.comment.event;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class CommentVideoEvent implements Serializable {


    public CommentVideoEvent(int totalCount, int videoSourceId) {
        this.totalCount = totalCount;
        this.videoSourceId = videoSourceId;
    }

    private  int totalCount;
    private int videoSourceId;



    public static void post(int totalCount,int videoSourceId){
        EventBus.getDefault().post(new CommentVideoEvent(totalCount,videoSourceId));
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getVideoSourceId() {
        return videoSourceId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setVideoSourceId(int videoSourceId) {
        this.videoSourceId = videoSourceId;
    }
}
