/*
 * Loads one TTAdSdk native express ad for a position, renders it, and places the rendered view
 * into the caller's container. loadAd requests exactly one ad; the load callback takes the first
 * ad, attaches an interaction listener and calls render(). Only onRenderSuccess delivers the view:
 * it swaps it into the container on mainHandler, records it in the shared nativeViewList and
 * notifies the feed listener. A load error, an empty result and a render failure all follow one
 * routing rule: hand over once to the next channel when a NextCallback exists, otherwise report
 * onFail once and upload. The isNext and isReport flags are shared across these callbacks.
 */
package ad.splash;

import static ad.loader.AdLoader.isDirectDownload;
import static ad.loader.AdLoader.mainHandler;
import static ad.manager.AdManager.nativeViewList;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.mirinor.mob.bean.NativeView;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.List;

public class NativeExpressAdLoader implements AdChannelLoader {
    /**
     * Once-only upload flags: index 0 is set by the first failure report or the first successful
     * render, and index 2 by the first click. They are never cleared, so they hold for the
     * loader's lifetime.
     */
    public boolean[] isReport = new boolean[]{false,false,false};
    /**
     * Guards callback.proceed so that load errors, empty results and render failures together hand
     * over only once per loadAd.
     */
    public boolean isNext = false;
    @Override
    public void loadAd(final String termId, final String slotId, final String appId, final Activity activity, final AdPosition position, final AdRequestParams params, final NextCallback callback) {
        // An empty position id skips the request entirely; the chain advances only when a callback
        // exists.
        if (position.getPositionId().isEmpty()){
            if(callback!=null){callback.proceed();}
            return;
        }
        // Start time for the elapsed-milliseconds suffix on every upload; a render at 800 ms after
        // a start at 200 ms yields "termId,1_600".
        final Date dStart = new Date();
        isNext = false;
        // The width and height both come from params. Exactly one ad is requested, and the
        // download type is 0 when isDirectDownload is true, otherwise 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.getPositionId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(params.getExpressWidth(), params.getExpressHeight())//期望模板广告view的size,单位dp
                .setAdCount(1) //请求1条广告
                .setDownloadType(isDirectDownload(activity.getApplicationContext())?0:1)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext()).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMsg = "loadNativeExpress_1_onError_" + code + ":" + message;
                // In a chain, a load error passes control on and is always uploaded; no feed
                // listener is called.
                if (callback != null){
                    if (!isNext){
                        isNext = true; callback.proceed();
                    }
                    ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                } else {
                    // Without a chain, only the first failure reaches onFail with the combined
                    // action upload; repeats upload only.
                    if (!isReport[0]){
                        isReport[0] = true;
                        params.getFeedListener().onFail(code + ":" + message);
                        ApiRequest.uploadActions(activity, appId, 1, "1,7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                    } else {
                        ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ttNativeExpressAds) {
                // Only the first ad is used. A null or empty list goes to the else branch and is
                // treated as a failure with a fixed empty-content message.
                if (ttNativeExpressAds!=null && ttNativeExpressAds.size()!=0) {
                    final TTNativeExpressAd ttAd = ttNativeExpressAds.get(0);
                    ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // The listener is called on every click when the switch is on, but the
                            // click upload happens once per instance.
                            if (position.getCallbackSwitch()) {
                                params.getFeedListener().onClicked();
                            }
                            if (!isReport[2]) {
                                isReport[2] = true;
                                ApiRequest.uploadActions(activity,appId,1,"5","",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                            }
                        }

                        // Exposure is signalled from onRenderSuccess instead, so nothing is done
                        // here.
                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            String logMsg = "loadNativeExpress_1_onRenderFail_" + code + ":" + message;
                            // A render failure is routed exactly like a load error, so an ad that
                            // loads but cannot render still moves the chain on.
                            if (callback != null){
                                if (!isNext) {
                                    isNext = true; callback.proceed();
                                }
                                ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                            } else {
                                if (!isReport[0]){
                                    isReport[0] = true;
                                    params.getFeedListener().onFail(code + ":" + message);
                                    ApiRequest.uploadActions(activity, appId, 1, "1,7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                                } else {
                                    ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                                }
                            }
                        }

                        @Override
                        public void onRenderSuccess(final View view, float width, float height) {
                            NativeView na = new NativeView();
                            if (params.getAdContainer()!=null){
                                // Old views are removed before adding, so the container holds only
                                // this ad; the change runs through mainHandler.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        params.getAdContainer().removeAllViews();
                                        params.getAdContainer().addView(view);
                                    }
                                });
                            }
                            na.data = ttAd;
                            na.view = view;
                            // The record is stored whether or not a container was supplied.
                            nativeViewList.add(na);
                            // onLoad receives the view even without a container, so the caller can
                            // place it itself.
                            params.getFeedListener().onLoad(view);
                            if (position.getCallbackSwitch()){
                                params.getFeedListener().onExposure();
                            }
                            // This shares isReport[0] with the failure paths, so only the first of
                            // the two is uploaded.
                            if (!isReport[0]) {
                                isReport[0] = true;
                                ApiRequest.uploadActions(activity,appId,1,"1,3","",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                            }
                        }
                    });
                    // Nothing reaches the caller until render() ends in onRenderSuccess or
                    // onRenderFail.
                    ttAd.render();
                } else {
                    // An empty result follows the same chain-or-listener routing as onError, using
                    // the fixed message.
                    if (callback != null){
                        if (!isNext){
                            isNext = true; callback.proceed();
                        }
                        ApiRequest.uploadActions(activity,appId,1,"7","加载失败:内容为空",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                    } else {
                        if (!isReport[0]){
                            isReport[0]=true;
                            params.getFeedListener().onFail("加载失败:内容为空");
                            ApiRequest.uploadActions(activity,appId,1,"1,7","加载失败:内容为空",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                        } else {
                            ApiRequest.uploadActions(activity,appId,1,"7","加载失败:内容为空",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                        }
                    }
                }
            }
        });
    }
}
