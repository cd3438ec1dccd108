/*
 * Forwards media events of a video native express view to the request's feed listener and uploads
 * completion and error reports, reading its context through the wrapped NativeExpressListener. It
 * shares that loader's reportedFlags and fallbackCalled, so reports made here count against the
 * same once-only guards as the listener's exposure, click and failure reports.
 */
package ad.banner;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import mirinor.net.api.ApiRequest;

import java.util.Date;

/**
 * 类名称：NativeExpressVideoListener
 **/
public class NativeExpressVideoListener implements NativeExpressMediaListener {
    public final NativeExpressListener listener;

    public NativeExpressVideoListener(NativeExpressListener nativeExpressListener) {
        listener = nativeExpressListener;
    }

    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
        // onVideoComplete fires on each completion when the switch is on; the "4" upload below is
        // limited to once per loader by index 1, which nothing else uses.
        if (listener.position.getCallbackSwitch()) {
            listener.request.getFeedListener().onVideoComplete();
        }
        if (!listener.loader.reportedFlags[1]) {
            listener.loader.reportedFlags[1] = true;
            // 上传视频播放完成行为报表
            ApiRequest.uploadActions(listener.activity, listener.myCodeId, listener.loader.slotIndex,
                    "4", "", listener.orderNo,
                    listener.time + "," + listener.loader.slotIndex + "_" + (new Date().getTime() - listener.startDate.getTime()));
        }
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
        String message = "loadNativeExpress_2_onVideoError_" + adError.getErrorCode() + ":" + adError.getErrorMsg();

        // Mirrors NativeExpressListener.onNoAD, except that the message reaches onFail without the
        // fixed substring removed and no path here calls setLoading(false).
        if (null != listener.callback) {
            if (!listener.loader.fallbackCalled) {
                listener.loader.fallbackCalled = true;
                listener.callback.proceed();
            }
        } else {
            // Index 0 may already be held by an exposure; then only the "7" upload below runs.
            if (!listener.loader.reportedFlags[0]) {
                listener.loader.reportedFlags[0] = true;
                listener.request.getFeedListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg());
                // 上传展示失败行为报表
                ApiRequest.uploadActions(listener.activity, listener.myCodeId, listener.loader.slotIndex,
                        "1,7", adError.getErrorCode() + ":" + adError.getErrorMsg(), listener.orderNo,
                        listener.time + "," + listener.loader.slotIndex + "_" + (new Date().getTime() - listener.startDate.getTime()));
                // Returning skips the plain "7" upload.
                return;
            }
        }
        // 上传展示失败行为报表
        ApiRequest.uploadActions(listener.activity, listener.myCodeId, listener.loader.slotIndex,
                "7", adError.getErrorCode() + ":" + adError.getErrorMsg(), listener.orderNo,
                listener.time + "," + listener.loader.slotIndex + "_" + (new Date().getTime() - listener.startDate.getTime()));
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
        // Sent on every ready event, without checking the position's callback switch.
        listener.request.getFeedListener().onVideoReady();
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }
}
