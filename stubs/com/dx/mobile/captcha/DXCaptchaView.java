// Stand-in for DingXiang captcha (com.dx.mobile.captcha), not served here: there is no captcha
// service here. After startToLoad the view reports DID_SHOW, then SUCCESS with a stand-in token
// ("standin-captcha-<time>") when tapped or after AUTO_PASS_MILLIS, whichever comes first.
package com.dx.mobile.captcha;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DXCaptchaView extends WebView {
    public static final long AUTO_PASS_MILLIS = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;
    private DXCaptchaListener listener;
    private boolean passed;

    public DXCaptchaView(Context context) {
        super(context);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void startToLoad(DXCaptchaListener listener) {
        this.listener = listener;
        passed = false;
        loadData("<html><body style='text-align:center'>点击完成验证</body></html>", "text/html", "utf-8");
        handler.post(() -> {
            if (this.listener != null) {
                this.listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_DID_SHOW, new HashMap<>());
            }
        });
        // No captcha is fetched for the app id: the page is local text, and success comes by
        // itself after 1500 ms or on the first tap release, while the real service needs the user
        // to solve it.
        handler.postDelayed(this::pass, AUTO_PASS_MILLIS);
    }

    private void pass() {
        if (passed || listener == null) {
            return;
        }
        passed = true;
        Map<String, String> data = new HashMap<>();
        data.put("token", "standin-captcha-" + System.currentTimeMillis());
        listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, data);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            pass();
        }
        return true;
    }

    @Override
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        super.destroy();
    }
}
