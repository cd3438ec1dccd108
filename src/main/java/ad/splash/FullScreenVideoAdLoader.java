/*
 * Requests one full-screen video ad from TTAdSdk for a configured position and plays it as soon as
 * it loads. loadAd builds an AdSlot and starts an asynchronous load, and the outcome arrives later
 * in the listener. On failure, the listener either hands control to the next ad channel through
 * NextCallback or reports the failure to the interaction listener. On success, it stores a wrapper
 * in the shared adDataList, attaches a listener that forwards show, click, close and completion
 * events, and shows the ad. The isReport and isNext fields are instance state shared by every
 * callback of this loader.
 */
package ad.splash;

import static ad.loader.AdLoader.isDirectDownload;
import static ad.manager.AdManager.adDataList;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.mirinor.mob.bean.QbData;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;

import java.util.Date;

public class FullScreenVideoAdLoader implements AdChannelLoader {
    /**
     * Once-only upload flags: index 0 is set by the first failure report or the first show, and
     * index 2 by the first click. loadAd never clears them, so each fires at most once per loader
     * instance.
     */
    public boolean[] isReport = new boolean[]{false,false,false};
    /**
     * Ensures one load hands over to the next channel at most once. It is cleared at the start of
     * every loadAd.
     */
    public boolean isNext = false;
    @Override
    public void loadAd(final String termId, final String slotId, final String appId, final Activity activity, final AdPosition position, final AdRequestParams params, final NextCallback callback) {
        // With no position id no request is made: the chain moves on if there is a callback,
        // otherwise the listener hears nothing.
        if (position.getPositionId().isEmpty()){
            if(callback!=null){callback.proceed();}
            return;
        }
        // Every upload appends termId + ",1_" + milliseconds since this moment; a start at 1000 ms
        // and an error at 1350 ms give "termId,1_350".
        final Date dStart = new Date();
        isNext = false;
        // A height of 0 is passed with the requested width. The download type is 0 when
        // isDirectDownload is true, otherwise 1.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.getPositionId())
                .setExpressViewAcceptedSize(params.getExpressWidth(), 0)//期望模板广告view的size,单位dp
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setDownloadType(isDirectDownload(activity.getApplicationContext())?0:1)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext()).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMsg = "loadInterstitial_1_onError_" + code + ":" + message;
                // Inside a fallback chain the failure goes to the next channel rather than to the
                // listener, but every error is still uploaded.
                if (callback != null){
                    if (!isNext){
                        isNext = true; callback.proceed();
                    }
                    ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                } else {
                    // With no chain, the first failure calls onFail and sends the combined action
                    // upload; later failures only upload.
                    if (!isReport[0]){
                        isReport[0] = true;
                        params.getInteractionListener().onFail(code+":"+message);
                        ApiRequest.uploadActions(activity, appId, 1, "1,7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                    } else {
                        ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                    }
                }
            }
            @Override
            public void onFullScreenVideoCached() {
            }
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
            }
            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                QbData na = new QbData();
                na.data = ad;
                // A wrapper of the loaded ad is kept in the shared adDataList.
                adDataList.add(na);
                ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        if (position.getCallbackSwitch()){
                            params.getInteractionListener().onExposure();
                        }
                        // This shares isReport[0] with the failure path, so only the first of the
                        // two is uploaded.
                        if (!isReport[0]) {
                            isReport[0] = true;
                            ApiRequest.uploadActions(activity,appId,1,"1,3","",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                        }
                        // onVideoReady fires on every show, whatever the callback switch says.
                        params.getInteractionListener().onVideoReady();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (position.getCallbackSwitch()){
                            params.getInteractionListener().onClicked();
                        }
                        if (!isReport[2]) {
                            isReport[2] = true;
                            ApiRequest.uploadActions(activity,appId,1,"5","",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        params.getInteractionListener().onDismiss();
                    }

                    @Override
                    public void onVideoComplete() {
                        params.getInteractionListener().onVideoComplete();
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // The ad is played immediately on load under the GAME_GIFT_BONUS scene; nothing
                // waits for the cached callbacks.
                ad.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);

            }
        });

    }
}
