package com.fenvetro.provider.event;

import android.graphics.Bitmap;

/**
 * EventBus event: a video was released; carries its cover image.
 */
public class VideoSuccessEvent {
    private final Bitmap bitmap;

    public VideoSuccessEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
