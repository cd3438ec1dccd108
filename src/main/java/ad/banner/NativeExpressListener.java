/*
 * Handles the callbacks of one native express load. On success it takes the first view, renders
 * it, posts it to the request's container through the main handler when one is given, records it
 * in AdManager.nativeViewList and hands it to the feed listener. Exposure, click and failure
 * upload action reports through ApiRequest.uploadActions, each guarded by the loader's
 * reportedFlags, and a failure either proceeds down the chain once or reports to the feed
 * listener. Video ads get a NativeExpressVideoListener that reads this object's public fields.
 */
package ad.banner;

import android.app.Activity;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.mirinor.mob.bean.NativeView;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;
import ad.manager.AdManager;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;

import java.util.Date;
import java.util.List;

/**
 * 原生模板广告监听类
 **/
public class NativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * this instance of <code>NativeExpressAdLoader</code>
     */
    public final NativeExpressAdLoader loader;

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

    public NativeExpressListener(final NativeExpressAdLoader loader, AdPosition adPos,
                                 final AdRequestParams request, Activity activity, String myCodeId,
                                 String orderNo, String time, Date startDate, NextCallback callback) {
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
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        // onClicked fires on every click when the switch is on; index 2 limits only the "5" upload
        // to once per loader.
        if (position.getCallbackSwitch()) {
            request.getFeedListener().onClicked();
        }
        if (!loader.reportedFlags[2]) {
            loader.reportedFlags[2] = true;
            // 上传点击行为报表
            ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                    "5", "", orderNo,
                    time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
        }
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        // An overlay closing is treated as dismissal, the same as onADClosed, and neither checks
        // the callback switch.
        request.getFeedListener().onDismiss();
        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        request.getFeedListener().onDismiss();
        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        // Unlike the upload below, onExposure fires on every exposure when the switch is on; only
        // the "1,3" upload is limited to once by index 0.
        if (position.getCallbackSwitch()) {
            request.getFeedListener().onExposure();
        }

        if (!loader.reportedFlags[0]) {
            loader.reportedFlags[0] = true;
            // 上传展示行为报表
            ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                    "1,3", "", orderNo,
                    time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
        }
        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // 显示广告
        NativeExpressADView adView = list.get(0);

        // 未开启直接下载时设置下载确认监听
        if (!AdLoader.isDirectDownload(activity.getApplicationContext())) {
            adView.setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
        }

        // Pattern type 2 gets a media listener so video completion and errors reach
        // NativeExpressVideoListener.
        if (adView.getBoundData().getAdPatternType() == 2) {//视频广告
            adView.setMediaListener(new NativeExpressVideoListener(this));
        }
        // render() runs inline, while attaching to the container is deferred through
        // AdLoader.mainHandler.
        adView.render();

        // With no container the view is not attached here; the feed listener still receives it
        // through onLoad below.
        if (null != request.getAdContainer()) {
            AdLoader.mainHandler.post(new ExpressViewAttachTask(this, adView));
        }

        // 记录数据
        NativeView nativeView = new NativeView();
        nativeView.data = adView;
        nativeView.view = adView;
        AdManager.nativeViewList.add(nativeView);

        // The attach task is only posted, so onLoad may run before the view is in the container.
        request.getFeedListener().onLoad(adView);
        ActivityUiHelper.setLoading(activity,false);
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {

    }


    @Override
    public void onNoAD(AdError adError) {
        String message = "loadNativeExpress_2_onNo_" + adError.getErrorCode() + ":" + adError.getErrorMsg();

        // With a chain callback the next loader runs at most once per load through fallbackCalled,
        // then execution falls through to the "7" upload; without one, the first failure takes
        // index 0, reports onFail with the fixed substring removed, uploads "1,7" and returns
        // before setLoading(false).
        if (null != callback) {
            if (!loader.fallbackCalled) {
                loader.fallbackCalled = true;
                callback.proceed();
            }
        } else {
            // If an exposure already took index 0, a failure without a chain skips onFail and only
            // uploads "7".
            if (!loader.reportedFlags[0]) {
                loader.reportedFlags[0] = true;
                request.getFeedListener().onFail(adError.getErrorCode() + ":" + adError.getErrorMsg().replace("优量汇", ""));
                // 上传展示失败行为报表
                ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                        "1,7", adError.getErrorCode() + ":" + adError.getErrorMsg(), orderNo,
                        time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
                return;
            }
        }
        // 上传展示失败行为报表
        ApiRequest.uploadActions(activity, myCodeId, loader.slotIndex,
                "7", adError.getErrorCode() + ":" + adError.getErrorMsg(), orderNo,
                time + "," + loader.slotIndex + "_" + (new Date().getTime() - startDate.getTime()));
        ActivityUiHelper.setLoading(activity,false);
    }


    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }
}
