// Stand-in for SVGAPlayer (com.opensource.svgaplayer), not served here: "parses" an animation from
// the assets: when the asset exists it answers onComplete (on the main thread) with an entity of
// DEFAULT_FRAMES frames at DEFAULT_FPS, else onError.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public static final int DEFAULT_FRAMES = 30;
    public static final int DEFAULT_FPS = 20;
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        final boolean ok = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.onComplete(new SVGAVideoEntity(name, DEFAULT_FRAMES, DEFAULT_FPS));
            } else {
                callback.onError();
            }
        });
    }
}
