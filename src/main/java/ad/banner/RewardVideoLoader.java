/*
 * Loads one rewarded video ad through the ad SDK for an ad position and relays its lifecycle to
 * the request's reward listener. loadAd sets the screen orientation, attaches encrypted
 * server-side verification data, starts the load and stores the ad object in AdManager.dataMap
 * under the trace id. The callback later reads the ad back from that map, either to show it or to
 * hand it to the caller. A failure either passes control to the next channel through NextCallback,
 * at most once per load, or is reported to the listener. Exposure, reward and click are each
 * uploaded once, tracked in eventFired.
 */
package ad.banner;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.AdError;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.util.ActivityUiHelper;
import ad.sdk.loader.util.AdDownloadConfirm;
import ad.sdk.loader.manager.AdChannelLoader;
import ad.manager.AdManager;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.Map;

/**
 * 激励视频广告加载类
 */
public class RewardVideoLoader implements AdChannelLoader{
    //标记是否进行了上报，进行了上报则true，否则false
    public boolean[] eventFired = new boolean[]{false,false,false};
    /**
     * Guards nextCallback.proceed so that a single load hands over to the next channel at most
     * once, even if several failure paths fire. It is reset at the start of every loadAd.
     */
    public boolean callbackDone = false;
    /**
     * Slot number of this channel, sent with every action upload and embedded in the timing
     * string.
     */
    public int slot;
    public RewardVideoLoader(int slot){
        this.slot = slot;
    }

    @Override
    public void loadAd(final String appId, final String traceId, final String posId, final Activity activity, final AdPosition position, final AdRequestParams params, final NextCallback nextCallback) {
        // An empty position id skips this channel at once. Without a NextCallback the method just
        // returns and the listener hears nothing.
        if(position.getPositionId().isEmpty()){
            if(nextCallback != null){
                nextCallback.proceed();
            }
            return;
        }
        final Date startTime = new Date();
        // Only callbackDone is reset here. eventFired is not, so each event is uploaded at most
        // once per loader instance, across all loads.
        callbackDone = false;

        if (params.getOrientation() == QbManager.Orientation.VIDEO_HORIZONTAL) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);   // 横版
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);   // 默认为竖版
        }

        int userId = (int) (System.currentTimeMillis() % 9999 + 1);//userID取由当前时间得出的1到9999之间的整数
        // Packs the request identifiers and extras into one string. The SDK carries it as custom
        // data in its server-side reward verification, together with the time-derived user id.
        String data =ApiRequest.encryptParams(activity,posId,position.getPositionId(),params.getMediaExtra(),traceId,params.getExtraData());
        ServerSideVerificationOptions.Builder builder = new ServerSideVerificationOptions.Builder();
        builder.setCustomData(data);
        builder.setUserId(String.valueOf(userId));
        ServerSideVerificationOptions options = builder.build();
        // The callback gets this loader so it can read and flip the shared callbackDone and
        // eventFired flags.
        RewardVideoAD rewardVideoAD = new RewardVideoAD(activity, position.getPositionId(), new RewardVideoCallback(this, position,params, activity, posId, traceId, appId,startTime,nextCallback), true);
        rewardVideoAD.setServerSideVerificationOptions(options);
        rewardVideoAD.loadAD();
        QbData qbData = new QbData();
        qbData.data = rewardVideoAD;
        // The map entry is written after loadAD is called. onADLoad, onVideoCached and
        // ShowVideoTask all fetch the ad by traceId from here.
        AdManager.dataMap.put(traceId,qbData);
    }

    /**
     * Receives SDK events for one load. It keeps everything that load needs, so uploads can
     * compute elapsed time from startTime and pick the fallback path.
     */
    private class RewardVideoCallback implements RewardVideoADListener {
        private final RewardVideoLoader loader;
        private final AdPosition position;
        private final AdRequestParams params;
        private final Activity activity;
        private final String posId;
        private final String traceId;
        private final String appId;
        private final Date startTime;
        private final NextCallback nextCallback;

        RewardVideoCallback(RewardVideoLoader loader, AdPosition adPosition, AdRequestParams params, Activity activity, String posId, String traceId, String appId, Date startTime, NextCallback nextCallback) {
            this.loader = loader;
            this.position = adPosition;
            this.params = params;
            this.activity = activity;
            this.posId = posId;
            this.traceId = traceId;
            this.appId = appId;
            this.startTime = startTime;
            this.nextCallback = nextCallback;
        }

        @Override
        public void onADLoad() {//广告加载成功，可在此回调后进行广告展示
            // The download confirmation listener is attached only when direct download is off. The
            // map lookup sits in the try block, so a missing entry or any failure here is
            // swallowed and loading continues.
            if(!AdLoader.isDirectDownload(activity.getApplicationContext())){
                try{
                    ((RewardVideoAD)(AdManager.dataMap.get(traceId).data)).setDownloadConfirmListener(AdDownloadConfirm.confirmListener);
                }catch (Exception e){
                    String msg = "loadRewardVideo_2_onLoaded_"+e.getMessage();
                }
            }
            // In auto-show mode the ad is shown right after loading. Otherwise the caller receives
            // it later through onVideoCached.
            if(params.isAutoShow()){
                QbData qbData = AdManager.dataMap.get(traceId);
                // No stored ad means nothing can be shown. The request falls back to the next
                // channel once, or reports failure when there is no next channel.
                if(qbData == null){
                    if(nextCallback != null){
                        if(!loader.callbackDone){
                            loader.callbackDone = true;
                            nextCallback.proceed();
                        }
                    }else{
                        params.getRewardListener().onFail("视频播放失败，请重新加载");
                    }
                    return;
                }

                // Showing is queued on the main handler 200 ms later rather than run inside this
                // callback.
                AdLoader.mainHandler.postDelayed(new ShowVideoTask(this, qbData),200);
            }
            ActivityUiHelper.setLoading(activity, false);
        }

        @Override
        public void onVideoCached() {//视频素材缓存成功，可在此时回调后再进行广告展示
            // Only in manual mode does the caller get the stored QbData, which it needs in order
            // to show the ad itself.
            if(!params.isAutoShow()){
                params.getRewardListener().onRewardVideoCached(AdManager.dataMap.get(traceId));
            }

        }

        @Override
        public void onADShow() {

        }

        @Override
        public void onADExpose() {//广告曝光
            if (position.getCallbackSwitch()) {
                params.getRewardListener().onExposure(traceId);
            }
            // Index 0 marks exposure and is shared with the first reported failure in onError.
            // Index 1 marks reward, index 2 marks click.
            if(!loader.eventFired[0]) {
                loader.eventFired[0] = true;
                // The last argument is appId, comma, slot, underscore, then milliseconds since
                // loadAd. For example, appId "A", slot 2 and 1500 ms give "A,2_1500".
                ApiRequest.uploadActions(activity, posId, loader.slot, "1,2,3", "", traceId, appId + "," + loader.slot + "_" + (new Date().getTime() - startTime.getTime()));
            }
            ActivityUiHelper.setLoading(activity, false);
        }

        @Override
        public void onReward(Map<String, Object> map) {//激励视频播放满足奖励条件时回调
            // The listener is told about every reward, but the "4,6" upload happens only once.
            params.getRewardListener().onRewardVerify();
            if(!loader.eventFired[1]) {
                loader.eventFired[1] = true;
                ApiRequest.uploadActions(activity, posId, loader.slot, "4,6", "", traceId, appId + "," + loader.slot + "_" + (new Date().getTime() - startTime.getTime()));
            }
        }

        @Override
        public void onADClick() {//广告被点击
            if (position.getCallbackSwitch()) {
                params.getRewardListener().onClick();
            }
            if(!loader.eventFired[2]) {
                loader.eventFired[2] = true;
                ApiRequest.uploadActions(activity, posId, loader.slot, "5", "", traceId, appId + "," + loader.slot + "_" + (new Date().getTime() - startTime.getTime()));
            }
        }

        @Override
        public void onVideoComplete() {//激励视频播放到达终点时回调

        }

        @Override
        public void onADClose() {//激励视频广告被关闭
            params.getRewardListener().onClose();
            ActivityUiHelper.setLoading(activity, false);

        }

        @Override
        public void onError(AdError adError) {
            String msg = "loadRewardVideo_2_onError_"+adError.getErrorCode()+":"+adError.getErrorMsg();
            // With a NextCallback, the next channel is tried at most once, then execution falls
            // through to the "7" upload and hides loading.
            if(nextCallback != null){
                if(!loader.callbackDone) {
                    loader.callbackDone = true;
                    nextCallback.proceed();
                }
            }else{
                // Without a NextCallback, the first failure before any exposure goes to the
                // listener with a fixed word removed from the message, and is uploaded as "1,7". A
                // later error, or one after exposure, is uploaded only as "7".
                if(!loader.eventFired[0]){
                    loader.eventFired[0] = true;
                    params.getRewardListener().onFail(adError.getErrorCode()+":"+adError.getErrorMsg().replace("优量汇",""));
                    ApiRequest.uploadActions(activity, posId, loader.slot, "1,7", adError.getErrorCode()+":"+adError.getErrorMsg(), traceId, appId + "," + loader.slot + "_" + (new Date().getTime() - startTime.getTime()));
                    // This return also skips hiding the loading indicator.
                    return;
                }
            }
            //上报失败相关信息
            ApiRequest.uploadActions(activity,posId,loader.slot,"7",adError.getErrorCode()+":"+adError.getErrorMsg(),traceId,appId+","+loader.slot+"_"+(new Date().getTime()-startTime.getTime()));
            ActivityUiHelper.setLoading(activity, false);
        }

        /**
         * Runs on the main handler after the 200 ms delay. It keeps an explicit reference to the
         * callback to reach its activity, flags and listener.
         */
        private class ShowVideoTask implements Runnable{
            private final RewardVideoCallback callback;
            private final QbData qbData;
            public ShowVideoTask(RewardVideoCallback callback, QbData qbData) {
                this.callback = callback;
                this.qbData = qbData;
            }

            @Override
            public void run() {
                try{
                    ((RewardVideoAD) this.qbData.data).showAD(callback.activity);
                }catch (Exception e){
                    // A failure to show follows the same split as load errors: next channel once,
                    // or listener failure plus a "7" upload.
                    if(callback.nextCallback != null){
                        if(!callback.loader.callbackDone) {
                            callback.loader.callbackDone = true;
                            callback.nextCallback.proceed();
                        }
                    }else{
                        callback.params.getRewardListener().onFail(e.getMessage());
                        //上报失败相关信息
                        ApiRequest.uploadActions(callback.activity,callback.posId,callback.loader.slot,"7",e.getMessage(),callback.traceId,callback.appId+","+callback.loader.slot+"_"+(new Date().getTime()-callback.startTime.getTime()));
                    }
                }

            }
        }
    }
}
