/*
 * Page events that AgentWebClient forwards from the WebView; for each finished page it calls
 * either onPageNotFound or onPageFinished, then onPageLoaded.
 */
package app.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

@SuppressWarnings("ALL")
public interface WebEventListener {

    void onPageStarted(WebView webView, String url, Bitmap icon);

    boolean shouldOverrideUrl(WebView webView, String url);

    void onPageNotFound(WebView webView, String url);


    void onPageFinished(WebView webView, String url);

    /**
     * 页面加载完成，含找不到网页
     */
    void onPageLoaded(WebView webView, String url);
}
