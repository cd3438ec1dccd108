/*
 * Runs on the main thread via AdLoader.mainHandler, replaces the container's contents with the
 * rendered draw-feed view, then hands that view to the draw-feed listener's getView.
 */
package ad.splash;

import android.view.View;

public class DrawRenderTask implements Runnable{

    public final DrawInteractionListener listener;

    public final View view;

    public DrawRenderTask(DrawInteractionListener listener, View view) {
        this.listener = listener;
        this.view = view;

    }

    @Override
    public void run() {

        listener.loadListener.params.getAdContainer().removeAllViews();
        listener.loadListener.params.getAdContainer().addView(view);
        // Called after addView, so the listener receives a view that is already placed in the
        // container.
        listener.loadListener.params.getDrawFeedListener().getView(view);
    }
}
