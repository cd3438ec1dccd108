/*
 * Runs on the main thread via AdLoader.mainHandler and replaces whatever the ad container holds
 * with the rendered banner view, so it holds only this one view.
 */
package ad.splash;

import android.view.View;

public class BannerRenderTask implements Runnable{
    public final BannerInteractionListener listener;
    public final View view;

    public BannerRenderTask(BannerInteractionListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.loadListener.params.getAdContainer().removeAllViews();
        listener.loadListener.params.getAdContainer().addView(view);
    }
}
