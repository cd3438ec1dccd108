package com.fenvetro.provider.event;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus event: switch the video tab pager to the page at index.
 */
public class VideoPageEvent {
    private final int index;

    public VideoPageEvent(int index) {
        this.index = index;
    }

    public static void post(int index) {
        EventBus.getDefault().post(new VideoPageEvent(index));
    }

    public int getIndex() {
        return index;
    }
}
