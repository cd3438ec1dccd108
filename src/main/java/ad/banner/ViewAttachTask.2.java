package ad.banner;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 将广告视图添加到容器
 **/
public class ViewAttachTask implements Runnable {
    public final NativeExpressListener listener;
    public final NativeExpressADView view;

    public ViewAttachTask(NativeExpressListener listener, NativeExpressADView view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void run() {
        // Runs on the main handler. The container is cleared first so it holds only this ad view.
        listener.request.getAdContainer().removeAllViews();
        listener.request.getAdContainer().addView(view);
    }
}
