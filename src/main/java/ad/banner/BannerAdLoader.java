/*
 * Loads one banner ad through the ad SDK into the request's container and turns the SDK's
 * callbacks into calls on the caller's banner listener plus action uploads. loadAd clears the
 * container on the main handler and builds the view with a listener that closes over the request
 * arguments. It then posts a task that attaches the view, sized by buildLayoutParams, starts the
 * load and records the view in AdManager.adDataList. shownFlags and fallbackCalled are instance
 * state shared by every listener this loader creates; fallbackCalled is reset on each load, the
 * flags are not.
 */
package ad.banner;

import android.app.Activity;
import android.graphics.Point;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.mirinor.mob.bean.QbData;

import ad.manager.AdManager;
import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;
import ad.sdk.loader.manager.AdChannelLoader;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;

import java.util.Date;

public class BannerAdLoader implements AdChannelLoader {
    /**
     * Once-only guards on this instance: index 0 covers the first exposure upload and the
     * no-callback failure report, index 2 the first click upload. loadAd never resets them, so
     * once set on one load they stay set for later loads on the same loader.
     */
    public boolean[] shownFlags = new boolean[]{false, false, false};

    /**
     * Keeps callback.proceed to at most one call per load; loadAd clears it at the start of each
     * request.
     */
    public boolean fallbackCalled = false;

    /**
     * Slot number sent with every upload. The AdPosition parameter of loadAd shadows it, which is
     * why the listener writes BannerAdLoader.this.position.
     */
    public int position;
    public BannerAdLoader(int position) {
        this.position = position;
    }

    /**
     * Sizes the banner to the full screen width and a height of width / 6.4, rounded: a
     * 1080-pixel-wide display gives 1080 x 169 (168.75 rounded up). The local named width actually
     * holds that height.
     */
    private FrameLayout.LayoutParams buildLayoutParams(Activity activity) {
        Point poi = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(poi);
        // 获取屏幕宽度和高度
        int screenWidth = poi.x;
        int width = Math.round(screenWidth / 6.4f);
        return new FrameLayout.LayoutParams(screenWidth, width);
    }


    @Override
    public void loadAd(String ttAppName, String ttAppId, String requestId, Activity activity, AdPosition position, AdRequestParams params, NextCallback callback) {
        // An empty position id leaves nothing to request: hand over to the next loader if there is
        // one, otherwise return without calling the caller's listener.
        if (position.getPositionId().isEmpty()) {
            if (callback!=null) callback.proceed();
            return;
        }
        // Start time for the elapsed milliseconds appended to each upload's last argument, in the
        // form name,position_ms.
        Date startDate = new Date();
        fallbackCalled = false;

        // The container is a view, so it is cleared through the main handler; the post queues the
        // work instead of running it inline.
        AdLoader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                params.getAdContainer().removeAllViews();
            }
        });
        String posId = position.getPositionId();
        // One-element array so the listener, built before the view exists, can read the view once
        // it is stored below.
        final UnifiedBannerView[] bannerRef = new UnifiedBannerView[1];
        UnifiedBannerADListener listener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                try {
                    // 给最近创建的横幅设置下载确认监听
                    if (!AdLoader.isDirectDownload(activity.getApplicationContext())) {
                        // Uses the view this listener was created for. Any
                        // exception is caught so the banner is unaffected.
                        UnifiedBannerView adView = bannerRef[0];
                        adView.setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
                    }
                } catch (Exception e) {
                    String errorLog = "loadBanner_2_onReceive_" + e.getMessage();
                }
            }
            @Override
            public void onADExposure() {
                // Forwarding to the caller depends on the position's callback switch; the
                // first-exposure upload and the loading reset do not.
                if (position.getCallbackSwitch()) params.getBannerListener().onExposure();
                if (!shownFlags[0]) {
                    shownFlags[0] = true;
                    ApiRequest.uploadActions(activity, requestId, BannerAdLoader.this.position, "1,3", "", ttAppId,ttAppName+","+BannerAdLoader.this.position + "_" + ((new Date().getTime())-startDate.getTime()));
                }
                ActivityUiHelper.setLoading(activity, false);
            }

            @Override
            public void onADClosed() {
                // Close and overlay close both map to onDismiss and clear the loading state,
                // without checking the callback switch.
                params.getBannerListener().onDismiss();
                ActivityUiHelper.setLoading(activity, false);
            }

            @Override
            public void onADClicked() {
                if (position.getCallbackSwitch()) params.getBannerListener().onClicked();
                if (!shownFlags[2]) {
                    shownFlags[2] = true;
                    ApiRequest.uploadActions(activity, requestId, BannerAdLoader.this.position, "5", "", ttAppId, ttAppName+"," + BannerAdLoader.this.position + "_" + ((new Date().getTime())-startDate.getTime()));
                }
            }

            @Override
            public void onADLeftApplication() {

            }


            @Override
            public void onADOpenOverlay() {
            }


            @Override
            public void onADCloseOverlay() {
                params.getBannerListener().onDismiss();
                ActivityUiHelper.setLoading(activity, false);
            }

            @Override
            public void onNoAD(AdError adError) {
                String errorLog = "loadBanner_2_onNo_" + adError.getErrorCode() + ":" + adError.getErrorMsg();
                // 有后续回调时交给下一个加载器，否则只上报一次失败
                if (callback!=null) {
                    if (!fallbackCalled) {
                        fallbackCalled = true;
                        callback.proceed();
                    }
                } else if (!shownFlags[0]) {
                    shownFlags[0] = true;
                    params.getBannerListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""));
                    ApiRequest.uploadActions(activity, requestId, BannerAdLoader.this.position, "1,7", adError.getErrorCode() + ":" + adError.getErrorMsg(), ttAppId, ttAppName+"," + BannerAdLoader.this.position + "_" + ((new Date().getTime())-startDate.getTime()));
                    return;
                }
                // Reached on every failure when a callback exists, repeats included, and without
                // one after the first failure has been reported.
                ApiRequest.uploadActions(activity, requestId, BannerAdLoader.this.position, "7", adError.getErrorCode() + ":" + adError.getErrorMsg(), ttAppId, ttAppName+"," + BannerAdLoader.this.position + "_" + ((new Date().getTime())-startDate.getTime()));
                ActivityUiHelper.setLoading(activity, false);
            }
        };
        // The view is only attached inside the posted task, which clears the container again first
        // so it holds just this banner.
        UnifiedBannerView bv = new UnifiedBannerView(activity, posId, listener);
        bannerRef[0] = bv;
        AdLoader.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                params.getAdContainer().removeAllViews();
                params.getAdContainer().addView(bv, buildLayoutParams(activity));
            }
        });
        // Loading starts here without waiting for the posted attach to run.
        bv.loadAD();
        QbData b = new QbData();
        b.data = bv;
        // Appended after loadAD; onADReceive uses its own view, not this entry.
        AdManager.adDataList.add(b);
    }
}
