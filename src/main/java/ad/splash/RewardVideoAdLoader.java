/*
 * Loads a TTAdSdk rewarded video for a position and either plays it automatically or stores it for
 * the caller to show later. Before the request, loadAd locks the activity's orientation, derives a
 * numeric user id and builds encrypted media extra data from params. The load callback attaches a
 * listener that forwards show, click, close and verified-reward events. With auto show on, play is
 * posted after 200 ms; otherwise the ad is put in the shared dataMap under slotId, and the cached
 * callback later passes that entry to the reward listener. isNext and isReport are shared by all
 * these callbacks.
 */
package ad.splash;

import static ad.loader.AdLoader.isDirectDownload;
import static ad.loader.AdLoader.mainHandler;
import static ad.manager.AdManager.dataMap;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;

import java.util.Date;

public class RewardVideoAdLoader implements AdChannelLoader {
    /**
     * Once-only upload flags: index 0 is set by the first show or the first failure report, index
     * 1 by the first verified reward, and index 2 by the first click. None is cleared by loadAd.
     */
    public boolean[] isReport = new boolean[]{false,false,false};
    /**
     * Ensures load errors, video errors and show exceptions together advance the chain only once
     * per loadAd.
     */
    public boolean isNext = false;
    @Override
    public void loadAd(final String termId, final String slotId, final String appId, final Activity activity, final AdPosition position, final AdRequestParams params, final NextCallback callback) {
        // With no position id, the request is skipped and only a present callback advances the
        // chain.
        if (position.getPositionId().isEmpty()){
            if(callback!=null){callback.proceed();}
            return;
        }
        final Date dStart = new Date();
        isNext = false;
        // The requested orientation changes before the request is sent, even if the load later
        // fails. Horizontal gives landscape and slot type 2; any other value gives portrait and
        // type 1.
        int type = 0;
        if (params.getOrientation() == QbManager.Orientation.VIDEO_HORIZONTAL) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            type = 2;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            type = 1;
        }
        // Gives a value from 1 to 9999 that is sent as the user id; a clock of 20000 ms gives
        // 20000 % 9999 = 2, then 3.
        int localId = (int) (System.currentTimeMillis() % 9999 + 1);
        // Encrypted from the app id, position id, media extra, slot id and extra data, then passed
        // as the slot's media extra.
        String enParams = ApiRequest.encryptParams(activity,appId,position.getPositionId(),params.getMediaExtra(),slotId,params.getExtraData());
        // The express size is fixed at 500 by 500 here rather than taken from params.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(position.getPositionId())
                .setSupportDeepLink(true)
                .setRewardName(params.getRewardName()) //奖励的名称
                .setRewardAmount(params.getRewardAmount())  //奖励的数量
                .setExpressViewAcceptedSize(500, 500)
                .setUserID(String.valueOf(localId))//用户id
                .setMediaExtra(enParams) //附加参数
                .setOrientation(type) //期望视频的播放方向：2 横屏 或 1 竖屏
                .setDownloadType(isDirectDownload(activity.getApplicationContext())?0:1)
                .build();
        TTAdSdk.getAdManager().createAdNative(activity.getApplicationContext()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                String logMsg = "loadRewardVideo_1_onError_" + code + ":" + message;
                // In a chain, the error passes control on and is always uploaded; without one,
                // only the first failure reaches onFail.
                if (callback != null){
                    if (!isNext){
                        isNext = true; callback.proceed();
                    }
                    ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                } else {
                    if (!isReport[0]){
                        isReport[0] = true;
                        params.getRewardListener().onFail(code+":"+message);
                        ApiRequest.uploadActions(activity, appId, 1, "1,7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                    } else {
                        ApiRequest.uploadActions(activity, appId, 1, "7", code + ":" + message, slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                //获取激励视频的类型
                int type = ad.getRewardVideoAdType();
                String videoType = "";
                switch (type) {
                    case 1:
                        videoType = "Playable激励视频，";
                        break;

                    case 0:
                        videoType = "普通激励视频，";
                        break;
                    case 2:
                        videoType = "纯Playable，";
                        break;
                    default:
                        videoType = "未知类型+";
                        break;
                }
                String logMsg = "loadRewardVideo_1_onRewardVideoLoad_类型:"+videoType+"type=" + type;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        if (position.getCallbackSwitch()){
                            params.getRewardListener().onExposure(slotId);
                        }
                        // This shares isReport[0] with the failure path, so only the first of the
                        // two is uploaded.
                        if (!isReport[0]) {
                            isReport[0] = true;
                            ApiRequest.uploadActions(activity,appId,1,"1,2,3","",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        if (position.getCallbackSwitch()){
                            params.getRewardListener().onClick();
                        }
                        if (!isReport[2]) {
                            isReport[2] = true;
                            ApiRequest.uploadActions(activity,appId,1,"5","",slotId,termId+",1_"+(new Date().getTime() - dStart.getTime()));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        params.getRewardListener().onClose();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // A playback error only advances the chain; with no callback, nothing is
                        // reported or uploaded.
                        if (callback != null && !isNext){
                            isNext = true; callback.proceed();
                        }
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {
                        String text = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        String logMsg = "loadRewardVideo_1_onRewardVerify_" + text;
                        // Unverified rewards are ignored. Each verified one reaches the listener,
                        // but the upload happens once per instance.
                        if (rewardVerify) {
                            params.getRewardListener().onRewardVerify();
                            if (!isReport[1]) {
                                isReport[1] = true;
                                ApiRequest.uploadActions(activity, appId, 1, "4,6", "", slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                // With auto show, play is posted through mainHandler after 200 ms. An exception
                // goes to the next channel, or to onFail plus an upload when there is no chain.
                if (params.isAutoShow()){
                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                ad.showRewardVideoAd(activity);
                            } catch (Exception e){
                                if (callback!=null){
                                    if(!isNext){
                                        isNext = true; callback.proceed();
                                    }
                                } else {
                                    params.getRewardListener().onFail(e.getMessage());
                                    ApiRequest.uploadActions(activity, appId, 1, "7", e.getMessage(), slotId, termId + ",1_" + (new Date().getTime() - dStart.getTime()));
                                }
                            }
                        }
                    },200);
                } else {
                    // In manual mode the ad is kept in dataMap under slotId for the caller to show
                    // later.
                    QbData na = new QbData();
                    na.data = ad;
                    dataMap.put(slotId,na);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Only in manual mode does the listener get the entry that onRewardVideoAdLoad
                // stored under the same slotId; auto mode has already scheduled play.
                if (!params.isAutoShow()){
                    params.getRewardListener().onRewardVideoCached(dataMap.get(slotId));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }
}
