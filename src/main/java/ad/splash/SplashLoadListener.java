/*
 * Receives the outcome of one splash request and either shows the ad or runs a shared failure
 * routine. Its final fields carry the request context, so ShowSplashViewTask and
 * SplashInteractionListener can reach the container, caller listeners and upload arguments through
 * this object. Error, timeout, a null ad and a missing container or finishing activity all follow
 * one pattern. With a next loader it proceeds once per load; without one, the first failure goes
 * to onFail, appends true to timeoutFlags, uploads and stops; every other case only uploads.
 */
package ad.splash;

import android.app.Activity;

import androidx.annotation.MainThread;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import ad.manager.AdManager;
import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.List;

public class SplashLoadListener implements TTAdNative.SplashAdListener {
    public final SplashAdLoader loader;
    public final NextCallback callback;
    public final AdRequestParams params;
    /**
     * Raw list shared with the request parameters; the shown code only ever adds true to it.
     */
    public final List timeoutFlags;
    public final Activity activity;
    public final String requestId;
    public final String ttAppId;
    public final String ttAppName;
    public final Date startDate;
    public final AdPosition position;
    public SplashLoadListener(SplashAdLoader loader, NextCallback callback, AdRequestParams params, List timeoutFlags, Activity activity, String requestId, String ttAppId, String ttAppName, Date startDate, AdPosition position) {
        this.loader = loader;
        this.callback = callback;
        this.params = params;
        this.timeoutFlags = timeoutFlags;
        this.activity = activity;
        this.requestId = requestId;
        this.ttAppId = ttAppId;
        this.ttAppName = ttAppName;
        this.startDate = startDate;
        this.position = position;
    }
    // 请求错误，在此类型中不会返回广告
    @MainThread
    @Override
    public void onError(int code, String message) {
        String errorLog = "loadSplash_"+1+"_onError_"+code + ":" + message;
        // 有后续回调时交给下一个加载器，否则只上报一次失败
        if (callback!=null) {
            if (!loader.fallbackCalled) {
                loader.fallbackCalled = true;
                callback.proceed();
            }
        } else if (!loader.shownFlags[0]) {
            loader.shownFlags[0] = true;
            params.getSplashListener().onFail(code + ":" + message);
            timeoutFlags.add(true);
            ApiRequest.uploadActions(activity, requestId, 1, "1,7", code + ":" + message, ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
            return;
        }
        // Runs on every error when a callback exists and, without one, after the first failure, so
        // each later error still gets its own upload.
        ApiRequest.uploadActions(activity, requestId, 1, "7", code + ":" + message, ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
    }

    // 加载广告回调
    @MainThread
    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // A null ad is handled like an error, with a fixed message.
        if (ad == null) {
            if (callback!=null) {
                if (!loader.fallbackCalled) {
                    loader.fallbackCalled = true;
                    callback.proceed();
                }
            } else if (!loader.shownFlags[0]) {
                loader.shownFlags[0] = true;
                params.getSplashListener().onFail("加载失败:内容为空");
                timeoutFlags.add(true);
                ApiRequest.uploadActions(activity, requestId, 1, "1,7", "加载失败:内容为空", ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
                return;
            }
            ApiRequest.uploadActions(activity, requestId, 1, "7", "加载失败:内容为空", ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
            return;
        }
        //必须将view添加到容器中
        loader.splashView = ad.getSplashView();
        loader.splashAd = ad;
        // A missing container or a finishing activity leaves nowhere to show the view, so the
        // loaded ad goes through the failure routine.
        if (params.getAdContainer() == null || activity.isFinishing()) {
            if (callback!=null) {
                if (!loader.fallbackCalled) {
                    loader.fallbackCalled = true;
                    callback.proceed();
                }
            } else if (!loader.shownFlags[0]) {
                loader.shownFlags[0] = true;
                params.getSplashListener().onFail("加载失败:容器页面不存在");
                timeoutFlags.add(true);
                ApiRequest.uploadActions(activity, requestId, 1, "1,7", "加载失败:容器页面不存在", ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
                return;
            }
            ApiRequest.uploadActions(activity, requestId, 1, "7", "加载失败:容器页面不存在", ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
            return;
        }
        // The view is attached later on the main handler, while the interaction listener is set
        // right away on this thread.
        AdLoader.mainHandler.post(new ShowSplashViewTask(this));
        ad.setSplashInteractionListener(new SplashInteractionListener(this));
    }

    //开屏广告加载超时回调
    @MainThread
    @Override
    public void onTimeout() {
        // A timeout follows the same failure routine, with its own fixed message.
        if (callback!=null) {
            if (!loader.fallbackCalled) {
                loader.fallbackCalled = true;
                callback.proceed();
            }
        } else if (!loader.shownFlags[0]) {
            loader.shownFlags[0] = true;
            params.getSplashListener().onFail("加载失败:超时");
            timeoutFlags.add(true);
            ApiRequest.uploadActions(activity, requestId, 1, "1,7", "加载失败:超时", ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
            return;
        }
        ApiRequest.uploadActions(activity, requestId, 1, "7", "加载失败:超时", ttAppId, ttAppName + "," + 1 + "_" + ((new Date().getTime()) - startDate.getTime()));
    }
}
