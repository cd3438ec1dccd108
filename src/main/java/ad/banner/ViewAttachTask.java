/*
 * Runnables that place a finished ad view into the request's container, replacing whatever was
 * there. ViewAttachTask also hands the view to the draw-feed listener after attaching it, while
 * ExpressViewAttachTask only swaps the view in.
 */
package ad.banner;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;

public class ViewAttachTask implements Runnable {
    public final UnifiedAdLoadListener unifiedListener;
    public final View view;

    public ViewAttachTask(UnifiedAdLoadListener unifiedAdLoadListener, View nativeAdView) {
        unifiedListener = unifiedAdLoadListener;
        view = nativeAdView;
    }

    @Override
    public void run() {
        // Clearing first leaves a single ad view in the container when it is reused for a new
        // load.
        unifiedListener.requestParams.getAdContainer().removeAllViews();
        unifiedListener.requestParams.getAdContainer().addView(view);
        unifiedListener.requestParams.getDrawFeedListener().getView(view);
    }
}

/**
 * 将广告视图添加到容器 (GDT template feed views; ViewAttachTask above is for the draw ad)
 **/
class ExpressViewAttachTask implements Runnable {
    public final NativeExpressListener listener;
    public final NativeExpressADView view;

    public ExpressViewAttachTask(NativeExpressListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        listener.request.getAdContainer().removeAllViews();
        listener.request.getAdContainer().addView(view);
    }
}
