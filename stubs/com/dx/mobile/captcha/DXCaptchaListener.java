// Stand-in for DingXiang captcha (com.dx.mobile.captcha): receives captcha events (a success
// carries the token under "token").
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView view, DXCaptchaEvent event, Map<String, String> data);
}
