/*
 * Maps the splash ad's interaction events to the caller's splash listener and to action uploads.
 * All request context comes from the SplashLoadListener it was built with, and the once-only flags
 * come from that listener's loader.
 */
package ad.splash;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import mirinor.net.api.ApiRequest;

import java.util.Date;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    public final SplashLoadListener listener;

    public SplashInteractionListener(SplashLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Uploads pass 1 as the position, a fixed value for splash rather than a field.
        if (listener.position.getCallbackSwitch()) listener.params.getSplashListener().onClicked();
        if (!listener.loader.shownFlags[2]) {
            listener.loader.shownFlags[2] = true;
            ApiRequest.uploadActions(listener.activity, listener.requestId, 1, "5", "", listener.ttAppId, listener.ttAppName+","+1 + "_" + ((new Date().getTime())-listener.startDate.getTime()));
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        if (listener.position.getCallbackSwitch()) listener.params.getSplashListener().onExposure();
        if (!listener.loader.shownFlags[0]) {
            listener.loader.shownFlags[0] = true;
            // True is appended only on the first show, together with its upload.
            listener.timeoutFlags.add(true);
            ApiRequest.uploadActions(listener.activity, listener.requestId, 1, "1,3", "", listener.ttAppId, listener.ttAppName+","+1 + "_" + ((new Date().getTime())-listener.startDate.getTime()));
        }
    }

    @Override
    public void onAdSkip() {
        // Skip and time over end the ad the same way: notify dismiss, append true, and drop the
        // loader's references to the ad and its view.
        listener.params.getSplashListener().onDismiss();
        listener.timeoutFlags.add(true);
        listener.loader.splashAd = null;
        listener.loader.splashView = null;
    }

    @Override
    public void onAdTimeOver() {
        listener.params.getSplashListener().onDismiss();
        listener.timeoutFlags.add(true);
        listener.loader.splashAd = null;
        listener.loader.splashView = null;
    }
}
