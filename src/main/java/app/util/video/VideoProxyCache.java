package app.util.video;

import android.content.Context;

/**
 * The video list's play-URL source. No local proxy cache is kept: videos play straight from their
 * own URL, so the preload and pause/resume calls have nothing to do.
 */
public class VideoProxyCache {

    public VideoProxyCache(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }

    public void resumePreload(int position, boolean backward) {
    }

    public void pausePreload(int position, boolean backward) {
    }

    public void onScrollIdle(int position, boolean backward) {
        resumePreload(position, backward);
    }

    public void onScrolling(int position, boolean backward) {
        pausePreload(position, backward);
    }

    public void preload(String url, int position) {
    }

    public void cancelPreload(String url) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void release() {
    }
}
