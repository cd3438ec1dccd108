/*
 * Carries the id of a deleted video; post wraps an id in a new event and publishes it on the
 * default EventBus to every subscriber registered for this type.
 */
package com.fenvetro.video.event;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class DeleteVideoEvent implements Serializable {
    private String videoID;

    public DeleteVideoEvent(String videoID) {
        this.videoID = videoID;
    }

    public static void post(String videoID){
        DeleteVideoEvent event = new DeleteVideoEvent(videoID);
        EventBus.getDefault().post(event);
    }

    public String getVideoID() {
        return videoID;
    }

    public void setVideoID(String videoID) {
        this.videoID = videoID;
    }
}
