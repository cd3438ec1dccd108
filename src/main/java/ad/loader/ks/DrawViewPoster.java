/*
 * Runnable posted by DrawLoadCallback that replaces the ad container's children with the draw view
 * and then hands that view to the host's draw feed listener through getView.
 */
package ad.loader.ks;

import android.view.View;

public class DrawViewPoster implements Runnable{

    public final DrawLoadCallback loadCallback;
    public final View view;

    public DrawViewPoster(DrawLoadCallback loadCallback, View view) {
        this.loadCallback = loadCallback;
        this.view = view;
    }

    @Override
    public void run() {
        loadCallback.params.getAdContainer().removeAllViews();
        loadCallback.params.getAdContainer().addView(view);
        loadCallback.params.getDrawFeedListener().getView(view);
    }
}
