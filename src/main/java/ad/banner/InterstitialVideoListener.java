/*
 * Forwards the media callbacks of a video interstitial to the request's interaction listener and
 * uploads completion and error reports, reading all context through the InterstitialListener it
 * wraps. It shares the loader's reportedFlags and fallbackCalled with that listener, so a failure
 * or completion reported here counts against the same once-only guards.
 */
package ad.banner;

import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import mirinor.net.api.ApiRequest;

import java.util.Date;

/**
 * 插屏广告视频加载监听类
 **/

public class InterstitialVideoListener implements UnifiedInterstitialMediaListener {

    public final InterstitialListener listener;

    public InterstitialVideoListener(InterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady(long l) {
        // Sent whenever the video is ready, without checking the position's callback switch.
        listener.request.getInteractionListener().onVideoReady();
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPause() {
    }

    @Override
    public void onVideoComplete() {
        if (listener.position.getCallbackSwitch()) {
            listener.request.getInteractionListener().onVideoComplete();
        }
        // Index 1 is used only for video completion, so the "4" upload happens once per loader
        // even if several videos complete.
        if (!listener.loader.reportedFlags[1]) {
            listener.loader.reportedFlags[1] = true;
            // 上传视频播放完成行为报表
            ApiRequest.uploadActions(listener.activity, listener.myCodeId, listener.loader.slotIndex,
                    "4", "", listener.orderNo,
                    listener.time + "," + listener.loader.slotIndex + "_" + (new Date().getTime() - listener.startDate.getTime()));
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        String message = "loadInterstitial_2_onVideoError_" + adError.getErrorCode() + ":" + adError.getErrorMsg();

        // Same branching as InterstitialListener.onNoAD: the chain proceeds at most once per load
        // through the shared fallbackCalled, and without a chain the first failure claims index 0,
        // which an earlier exposure may already hold.
        if (null != listener.callback) {
            if (!listener.loader.fallbackCalled) {
                listener.loader.fallbackCalled = true;
                listener.callback.proceed();
            }
        } else {
            if (!listener.loader.reportedFlags[0]) {
                listener.loader.reportedFlags[0] = true;
                // Here the message is passed to onFail unchanged.
                listener.request.getInteractionListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg());
                // 上传展示失败行为报表
                ApiRequest.uploadActions(listener.activity, listener.myCodeId, listener.loader.slotIndex,
                        "1,7", adError.getErrorCode() + ":" + adError.getErrorMsg(), listener.orderNo,
                        listener.time + "," + listener.loader.slotIndex + "_" + (new Date().getTime() - listener.startDate.getTime()));
                // Returning skips the plain "7" upload below.
                return;
            }
        }
        // 上传展示失败行为报表
        ApiRequest.uploadActions(listener.activity, listener.myCodeId, listener.loader.slotIndex,
                "7", adError.getErrorCode() + ":" + adError.getErrorMsg(), listener.orderNo,
                listener.time + "," + listener.loader.slotIndex + "_" + (new Date().getTime() - listener.startDate.getTime()));
    }

    @Override
    public void onVideoPageOpen() {
    }

    @Override
    public void onVideoPageClose() {
    }
}
