/*
 * Receives the banner load result from the SDK and holds the context of one loadAd call for the
 * interaction listener and render task. An error or an empty result either advances the next
 * callback once or, when there is no callback, reports onFail to the banner listener and uploads
 * the failure. On success it uses only the first ad, sets its slide interval, attaches a
 * BannerInteractionListener, starts rendering, and records the ad in AdManager.adDataList.
 */
package ad.splash;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirinor.mob.bean.QbData;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.manager.AdManager;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.List;

public class BannerLoadListener implements TTAdNative.NativeExpressAdListener{
    /**
     * The owning loader, whose isFinished and callbackFlag are shared by every listener created
     * for it.
     */
    public final BannerAd owner;
    /**
     * May be null; null switches failures from advancing the chain to calling the banner
     * listener's onFail.
     */
    public final  NextCallback callback;
    public final  AdRequestParams params;
    public final  Activity activity;
    public final  String appId;
    public final  String requestId;
    public final  String reportParams;
    /**
     * Request start, subtracted from the current time to get the elapsed milliseconds in each
     * upload.
     */
    public final  Date startTime;
    public final  AdPosition position;

    public BannerLoadListener(BannerAd owner, NextCallback callback, AdRequestParams params, Activity activity, String appId, String requestId, String reportParams, Date startTime, AdPosition position) {
        this.owner = owner;
        this.callback = callback;
        this.params = params;
        this.activity = activity;
        this.appId = appId;
        this.requestId = requestId;
        this.reportParams = reportParams;
        this.startTime = startTime;
        this.position = position;
    }

    @Override
    public void onError(int code, String message) {
        String toast = "loadBanner_1_onError_" + code + ":" + message;

        // Same rule as render failure: proceed at most once when a callback exists, otherwise
        // onFail only for the first recorded outcome.
        if (callback != null) {
            if (!owner.callbackFlag) {
                owner.callbackFlag = true;
                callback.proceed();
            }
        } else {
            if (!owner.isFinished[0]) {
                owner.isFinished[0] = true;
                params.getBannerListener().onFail(code + ":" + message);
                ApiRequest.uploadActions(activity, appId, 1, "1,7", code + ":" + message, requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
                return;
            }
        }
        // Reached when a callback exists or when an outcome was already recorded.
        ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null list and an empty list are both handled as a load failure.
        if (ads == null || ads.size() == 0) {
            if (callback != null) {
                if (!owner.callbackFlag) {
                    owner.callbackFlag = true;
                    callback.proceed();
                }
            } else {
                if (!owner.isFinished[0]) {
                    owner.isFinished[0] = true;
                    params.getBannerListener().onFail("加载失败:内容为空");
                    ApiRequest.uploadActions(activity, appId, 1, "1,7", "加载失败:内容为空", requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
                    return;
                }
            }
            ApiRequest.uploadActions(activity, appId, 1, "7", "加载失败:内容为空", requestId, reportParams + ",1_" + (new Date().getTime() - startTime.getTime()));
            return;
        }
        // Only the first ad is used; the slot asks for a single ad.
        TTNativeExpressAd ad = ads.get(0);
        // 30 * 1000 gives an interval of 30000 milliseconds.
        ad.setSlideIntervalTime(30 * 1000);

        // Attached before render() so that render success or failure reaches the interaction
        // listener.
        ad.setExpressInteractionListener(new BannerInteractionListener(this));

        ad.render();


        // The ad is wrapped in a QbData and added to the shared AdManager.adDataList.
        QbData adData = new QbData();
        adData.data = ad;
        AdManager.adDataList.add(adData);
    }
}
