/*
 * Runnable posted by FeedLoadCallback that clears the ad container and adds the feed view; the
 * host already received the view through onLoad.
 */
package ad.loader.ks;

import android.view.View;

public class FeedViewPoster implements Runnable{

    public final FeedLoadCallback loadCallback;
    public final View view;

    public FeedViewPoster(FeedLoadCallback loadCallback, View view) {
        this.loadCallback = loadCallback;
        this.view = view;
    }

    @Override
    public void run() {
        loadCallback.params.getAdContainer().removeAllViews();
        loadCallback.params.getAdContainer().addView(view);
    }
}
