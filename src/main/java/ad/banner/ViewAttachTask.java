package ad.banner;

import android.view.View;

/**
 * Runs on the main thread. It replaces the container's content with the ad view, then hands the
 * view to the caller.
 */
public class ViewAttachTask implements Runnable {
    public final UnifiedAdLoadListener unifiedListener;
    public final View view;

    public ViewAttachTask(UnifiedAdLoadListener unifiedAdLoadListener, View nativeAdView) {
        unifiedListener = unifiedAdLoadListener;
        view = nativeAdView;
    }

    @Override
    public void run() {
        // Clearing first leaves a single ad view in the container.
        unifiedListener.requestParams.getAdContainer().removeAllViews();
        unifiedListener.requestParams.getAdContainer().addView(view);
        unifiedListener.requestParams.getDrawFeedListener().getView(view);
    }
}
