/*
 * Receives the interstitial SDK callbacks for one load and turns them into display, listener
 * events and uploaded action reports. A successful render shows the ad, full-screen or not, and
 * calls setLoading(false). Exposure, click and failure each upload through
 * ApiRequest.uploadActions, guarded by the loader's reportedFlags. On no ad it either hands over
 * to the chain callback once through loader.fallbackCalled or, with no chain, reports the first
 * such failure to the interaction listener. Video pattern ads also get an
 * InterstitialVideoListener that reads this object's fields.
 */
package ad.banner;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;

import java.util.Date;

/**
 * 插屏广告加载监听类
 **/
public class InterstitialListener implements UnifiedInterstitialADListener {
    /**
     * this instance of <code>InterstitialAdLoader</code>
     */
    public final InterstitialAdLoader loader;

    /**
     * the <code>AdPosition</code> that is being shown
     */
    public final AdPosition position;

    /**
     * request
     */
    public final AdRequestParams request;

    /**
     * the current activity
     */
    public final Activity activity;

    /**
     * 应用的渠道ID
     */
    public final String myCodeId;
    /**
     * 广告标识
     */
    public final String orderNo;


    /**
     * 上报信息中附带的时间
     */
    public final String time;

    /**
     * 记录开始获取广告的时间
     */
    public final Date startDate;

    /**
     * 内部调用的<code>NextCallback</code>
     */
    public final NextCallback callback;
    /**
     * 是否全屏
     */
    public final boolean fullScreen;

    public InterstitialListener(final InterstitialAdLoader loader, AdPosition adPos,
                                final AdRequestParams request, Activity activity, String myCodeId,
                                String orderNo, String time, Date startDate,
                                NextCallback callback, boolean fullScreen) {
        // 保存实例变量
        this.loader = loader;
        this.position = adPos;
        this.request = request;
        this.activity = activity;
        this.myCodeId = myCodeId;
        this.orderNo = orderNo;
        this.time = time;
        this.startDate = startDate;
        this.callback = callback;
        this.fullScreen = fullScreen;
    }

    @Override
    public void onADReceive() {
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onRenderSuccess() {
        // 未开启直接下载时设置下载确认监听
        if (!AdLoader.isDirectDownload(activity.getApplicationContext())) {
            // Reads the ad object from the loader, so this relies on loadAd having stored it
            // before the SDK renders.
            loader.interstitialAd.setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
        }


        // Media callbacks are attached before showing, so video events reach
        // InterstitialVideoListener.
        if (loader.interstitialAd.getAdPatternType() == 2) {//视频广告回调
            loader.interstitialAd.setMediaListener(new InterstitialVideoListener(this));
        }
        if (fullScreen) {
            loader.interstitialAd.showFullScreenAD(activity);
        } else {
            loader.interstitialAd.show();
        }
        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onRenderFail() {
    }

    @Override
    public void onADExposure() {
        // Index 0 is shared with the no-chain failure path in onNoAD, so whichever happens first
        // claims it; the interaction onExposure also fires only on that first exposure.
        if (!loader.reportedFlags[0]) {
            loader.reportedFlags[0] = true;
            if (position.getCallbackSwitch()) {
                request.getInteractionListener().onExposure();
            }
            // 上传展示行为报表
            ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                    "1,3", "", orderNo,
                    time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
        }
        ActivityUiHelper.setLoading(activity,false);

    }

    @Override
    public void onADClicked() {
        if (position.getCallbackSwitch()) {
            request.getInteractionListener().onClicked();
        }
        // Index 2 guards the click upload, while onClicked fires on every click when the switch is
        // on. The last field joins time, slot index and elapsed milliseconds: time "T", slot 2 and
        // 1500 ms since startDate give "T,2_1500".
        if (!loader.reportedFlags[2]) {
            loader.reportedFlags[2] = true;
            // 上传点击行为报表
            ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                    "5", "", orderNo,
                    time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
        }
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADLeftApplication() {
    }

    @Override
    public void onADClosed() {
        // Unlike exposure and click, dismissal is sent regardless of the position's callback
        // switch.
        request.getInteractionListener().onDismiss();
        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onNoAD(AdError adError) {
        String message = "loadInterstitial_2_onNo_" + adError.getErrorCode() + ":" + adError.getErrorMsg();

        // With a chain callback the next loader is tried at most once per load, then execution
        // falls through to the "7" upload below; without one the first failure claims index 0.
        if (null != callback) {
            if (!loader.fallbackCalled) {
                loader.fallbackCalled = true;
                callback.proceed();
            }
        } else {
            // If an exposure already set index 0, a later failure without a chain skips onFail and
            // only uploads "7".
            if (!loader.reportedFlags[0]) {
                loader.reportedFlags[0] = true;
                // The fixed substring is removed only from the message passed to onFail; the
                // uploaded message keeps it.
                request.getInteractionListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""));
                // 上传展示失败行为报表
                ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                        "1,7", adError.getErrorCode() + ":" + adError.getErrorMsg(), orderNo,
                        time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
                // Returning here skips the plain "7" upload and the setLoading(false) call below.
                return;
            }
        }
        // 上传展示失败行为报表
        ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                "7", adError.getErrorCode() + ":" + adError.getErrorMsg(), orderNo,
                time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));

        ActivityUiHelper.setLoading(activity,false);
    }
}
