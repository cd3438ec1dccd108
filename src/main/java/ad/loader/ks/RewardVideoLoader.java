/*
 * Loads one rewarded video through the kwad SDK for an ad position, then either shows it after a
 * short delay or stores it in AdManager.dataMap for a later show. loadAd sets the activity
 * orientation and the shared play config, builds a scene carrying a clock-derived user number and
 * encrypted extra data, and hands a load listener to the SDK. A loaded ad gets an interaction
 * listener that forwards clicks, exposure, close and reward to the app's reward listener. A
 * failure either passes control to the next channel through NextCallback or, when there is no
 * callback, goes to the reward listener once. The instance flags isUp and isDone keep each report
 * and each hand-off to a single occurrence.
 */
package ad.loader.ks;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;
import com.mirinor.mob.utils.ValueUtils;

import ad.manager.AdManager;
import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.ChannelConfig;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import mirinor.net.api.ApiRequest;
import ad.sdk.loader.util.ActivityUiHelper;

import androidx.annotation.Nullable;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flags live on the instance and outlast one call: isDone is cleared at each loadAd, but nothing
 * in this file clears isUp, so once an index is set its upload is skipped on every later load
 * through the same instance.
 */
public class RewardVideoLoader implements AdChannelLoader
{
    //0是加载，1是激励，2是点击
    public boolean[] isUp = new boolean[]{false, false, false};
    /**
     * Guards callback.proceed so the next channel is started at most once per load, even when both
     * onError and onVideoPlayError fire for it.
     */
    public boolean isDone = false;

    @Override
    public void loadAd(final String adChannelId, final String positionId, final String pageName, final Activity activity,
                       final AdPosition adPosition, final AdRequestParams requestParams, final NextCallback callback)
    {
        // The SDK id comes from adPosition, while the positionId parameter serves only as the
        // report and cache key; with an empty SDK id the chain moves on, or nothing at all happens
        // when there is no callback.
        if (adPosition.getPositionId().isEmpty())
        {
            if (callback != null)
            {
                callback.proceed();
            }
            return;
        }
        // Start of the elapsed-milliseconds suffix on every upload: adChannelId "7" with 1250 ms
        // gone gives "7,5_1250".
        final Date adStartTime = new Date();
        isDone = false;
        final KsLoadManager.RewardVideoAdListener mAdListener = new KsLoadManager.RewardVideoAdListener()
        {
            @Override
            public void onError(int i, String s)
            {
                String logMessage = "loadRewardVideo" + "_" + 5 + "_onError_" + i + ":" + s;
                // With a chain callback the failure only hands over to the next channel and then
                // falls through to the "7" upload. Without one, the first failure of this instance
                // goes to the reward listener with the "1,7" upload and returns, and any later
                // failure only uploads "7".
                if (callback != null)
                {
                    if (!isDone)
                    {
                        isDone = true;
                        callback.proceed();
                    }
                }
                else if (!isUp[0])
                {
                    isUp[0] = true;
                    requestParams.getRewardListener().onFail(i + ":" + s);
                    ApiRequest.uploadActions(activity, pageName, 5, "1,7", i + ":" + s, positionId,
                            adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                    return;
                }
                ApiRequest.uploadActions(activity, pageName, 5, "7", i + ":" + s, positionId,
                        adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
            }

            @Override
            public void onRequestResult(int i)
            {
                String logMessage = "loadRewardVideo" + "_" + 5 + "_onRequestResult_" + i;
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList)
            {
                // Only the first ad of the list is used; a null or empty list is routed into
                // onError with code 0, so it takes the same failure paths.
                if (adList != null && adList.size() > 0)
                {
                    KsRewardVideoAd mRewardVideoAd = adList.get(0);
                    if (mRewardVideoAd != null && mRewardVideoAd.isAdEnable())
                    {
                        mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener()
                        {
                            @Override
                            public void onAdClicked()
                            {
                                // callbackSwitch gates only the click and exposure callbacks to
                                // the app, and onClose is never gated. The click upload below is
                                // sent whether or not the switch is on, at most once per instance.
                                if (adPosition.getCallbackSwitch())
                                {
                                    requestParams.getRewardListener().onClick();
                                }
                                if (!isUp[2])
                                {
                                    isUp[2] = true;
                                    ApiRequest.uploadActions(activity, pageName, 5, "5", "", positionId,
                                            adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                                }
                            }

                            @Override
                            public void onPageDismiss()
                            {
                                requestParams.getRewardListener().onClose();
                            }

                            @Override
                            public void onVideoPlayError(int i, int i1)
                            {
                                String logMessage = "loadRewardVideo" + "_" + 5 + "_onVideoPlayError_" + i + ":" + i1;
                                // A playback error only advances the chain; with no callback the
                                // app's listener is not told and nothing is uploaded.
                                if (callback != null && !isDone)
                                {
                                    isDone = true;
                                    callback.proceed();
                                }
                            }

                            @Override
                            public void onVideoPlayEnd()
                            {
                            }

                            @Override
                            public void onVideoPlayStart()
                            {
                                // Exposure is the start of playback, not the load.
                                if (adPosition.getCallbackSwitch())
                                {
                                    requestParams.getRewardListener().onExposure(positionId);
                                }
                            }

                            @Override
                            public void onVideoSkipToEnd(long l)
                            {
                            }

                            @Override
                            public void onRewardVerify()
                            {
                                // The app hears of every verification, but the "4,6" upload and
                                // reportReward run only for the first one this instance sees,
                                // because isUp[1] is never cleared here.
                                requestParams.getRewardListener().onRewardVerify();
                                if (!isUp[1])
                                {
                                    isUp[1] = true;
                                    ApiRequest.uploadActions(activity, pageName, 5, "4,6", "", positionId,
                                            adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                                    ApiRequest.reportReward(activity, pageName, requestParams.getMediaExtra(), positionId, requestParams.getExtraData());
                                }
                            }
                        });
                        // isUp[0] is shared with the failure branches, so whichever comes first
                        // for this instance, load or failure, is the one uploaded with code 1.
                        if (!isUp[0])
                        {
                            isUp[0] = true;
                            ApiRequest.uploadActions(activity, pageName, 5, "1,2,3", "", positionId,
                                    adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                        }
                        // Without auto-show the ad is stored under positionId, replacing any
                        // earlier entry for that key, and the same QbData is handed to the
                        // listener for a later show.
                        if (!requestParams.isAutoShow())
                        {
                            QbData data = new QbData();
                            data.data = mRewardVideoAd;
                            Map<String, QbData> dataMap = AdManager.dataMap;
                            dataMap.put(positionId, data);
                            requestParams.getRewardListener().onRewardVideoCached(dataMap.get(positionId));
                        }
                        else
                        {
                            // Auto-show waits 200 ms on the main handler and reads
                            // AdManager.ksPlayConfig when the runnable runs, not when it is
                            // posted.
                            AdLoader.mainHandler.postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mRewardVideoAd.showRewardVideoAd(activity, AdManager.ksPlayConfig);
                                }
                            }, 200L);
                        }
                    }
                    else
                    {
                        // An ad that is null or reports itself not enabled gets the same handling
                        // as onError, with a fixed message in place of the SDK code.
                        if (callback != null)
                        {
                            if (!isDone)
                            {
                                isDone = true;
                                callback.proceed();
                            }
                        }
                        else if (!isUp[0])
                        {
                            isUp[0] = true;
                            requestParams.getRewardListener().onFail("加载失败:暂⽆可⽤激励视频，请等待缓存加载或者重新刷新");
                            ApiRequest.uploadActions(activity, pageName, 5, "1,7", "加载失败:暂⽆可⽤激励视频，请等待缓存加载或者重新刷新", positionId,
                                    adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                            return;
                        }
                        ApiRequest.uploadActions(activity, pageName, 5, "7", "加载失败:暂⽆可⽤激励视频，请等待缓存加载或者重新刷新", positionId,
                                adChannelId + "," + 5 + "_" + (new Date().getTime() - adStartTime.getTime()));
                    }
                }
                else
                {
                    onError(0, "暂无广告");
                }
            }
        };
        // The orientation is applied to the activity before the request and kept in the shared
        // AdManager.ksPlayConfig for the later show.
        if (requestParams.getOrientation() == QbManager.Orientation.VIDEO_HORIZONTAL)
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            AdManager.ksPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(true).videoSoundEnable(true).build();
        }
        else
        {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            AdManager.ksPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).videoSoundEnable(true).build();
        }
        // A value from 1 to 9999 taken from the clock: a remainder of 0 gives 1 and a remainder of
        // 9998 gives 9999. It is sent as thirdUserId.
        int userID = (int) (System.currentTimeMillis() % 9999 + 1);
        // The encrypted string and the user number ride on the scene as reward-callback extra
        // data, so both must be set before loadRewardVideoAd is called.
        String extraData = ApiRequest.encryptParams(activity, pageName, adPosition.getPositionId(),
                requestParams.getMediaExtra(), positionId, requestParams.getExtraData());
        KsScene scene = new KsScene.Builder(ValueUtils.getLong(adPosition.getPositionId()))
                .screenOrientation(0).build();
        Map<String, String> customData = new HashMap<>();
        customData.put("thirdUserId", String.valueOf(userID));
        customData.put("extraData", extraData);
        scene.setRewardCallbackExtraData(customData);
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // With no load manager the SDK is initialised with the app id read from the application
        // context, but this request is not retried. The chain moves on, and with no callback
        // nothing is reported.
        if (loadManager == null)
        {
            ChannelConfig config = new ChannelConfig();
            config.setAppId(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()));
            AdLoader.initKuaishou(activity.getApplicationContext(), config);
            if (callback != null)
            {
                callback.proceed();
            }
            return;
        }
        loadManager.loadRewardVideoAd(scene, mAdListener);
    }
}
