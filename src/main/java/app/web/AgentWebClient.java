/*
 * AgentWeb page client that forwards page events to the webCallback of a BaseWebViewActivity and
 * drives that activity's loading indicator. The activity is held through a WeakReference. Each
 * callback first checks that the activity is still reachable, not finishing and has a webCallback,
 * and skips its work otherwise. A page start shows loading. A finish reports either not-found or
 * finished, then always onPageLoaded, then stops loading.
 */
package app.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;
import com.velradex.core.ui.activity.BaseWebViewActivity;

import java.lang.ref.WeakReference;

public class AgentWebClient extends WebViewClient {
    /**
     * release clears this reference and sets it to null, after which every callback takes its
     * early-return path.
     */
    private WeakReference<BaseWebViewActivity> activityRef;

    public AgentWebClient(BaseWebViewActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }


    private boolean isNotFoundPage(WebView view) {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()
                || activityRef.get().webCallback == null)
            return false;
        // A page counts as not found only when its title equals one of two fixed strings; any
        // other title is a normal finish.
        return "找不到网页".equals(view.getTitle()) || "Webpage not available".equals(view.getTitle());
    }

    private void dispatchPageError(WebView view, String failingUrl) {
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()
                || activityRef.get().webCallback == null)
            return;
        activityRef.get().webCallback.onPageNotFound(view, failingUrl);
    }

    public void release() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()
                || activityRef.get().webCallback == null)
            return;
        view.requestFocus();
        if (isNotFoundPage(view)) {
            activityRef.get().webCallback.onPageNotFound(view, url);
        } else {
            activityRef.get().webCallback.onPageFinished(view, url);
        }
        activityRef.get().webCallback.onPageLoaded(view, url);
        activityRef.get().stopLoading();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()
                || activityRef.get().webCallback == null)
            return;
        activityRef.get().showLoading();
        activityRef.get().webCallback.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The error reaches webCallback after a 10 ms delay on the WebView's message queue, while
        // loading stops at once, without the finishing check.
        view.postDelayed(() -> dispatchPageError(view,failingUrl),10);
        if (activityRef != null && activityRef.get() != null) {
            activityRef.get().stopLoading();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // With no usable activity it returns false, so the WebView loads the URL itself.
        if (activityRef == null || activityRef.get() == null || activityRef.get().isFinishing()
                || activityRef.get().webCallback == null)
            return false;
        return activityRef.get().webCallback.shouldOverrideUrl(view, url);
    }
}
