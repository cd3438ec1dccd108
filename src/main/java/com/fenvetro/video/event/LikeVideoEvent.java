/*
 * Carries a source id and a liked or unliked flag; post builds the event, taking sourceId before
 * isLike, and publishes it on the default EventBus to subscribers of this type.
 */
package com.fenvetro.video.event;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class LikeVideoEvent implements Serializable {
    private boolean isLike;
    private int sourceId;

    public LikeVideoEvent(int sourceId, boolean isLike) {
        this.sourceId = sourceId;
        this.isLike = isLike;
    }

    public static void post(int sourceId, boolean isLike){
        LikeVideoEvent event = new LikeVideoEvent(sourceId, isLike);
        EventBus.getDefault().post(event);
    }

    public int getSourceId() {
        return sourceId;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }
}
