/*
 * Starts an interstitial ad request through KsAdSDK for one position and hands the result to
 * InterstitialLoadCallback, which shows the ad as soon as it loads. The scene carries only the
 * position id. An empty id, or an SDK without a load manager, skips the request and advances the
 * NextCallback when one is given; with none, the host hears nothing.
 */
package ad.loader.ks;

import android.app.Activity;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.mirinor.mob.utils.ValueUtils;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader;
import ad.loader.ChannelConfig;
import ad.loader.AdLoader.NextCallback;
import ad.sdk.loader.manager.AdChannelLoader;
import ad.sdk.loader.util.ActivityUiHelper;

import java.util.Date;

public class InterstitialAdLoader implements AdChannelLoader {

    // 上报去重标记：[0] 展示/失败，[2] 点击
    public boolean[] isUpload = new boolean[]{false, false, false};
    /**
     * Reset at each loadAd. The first failure that advances the chain sets it, and so does the
     * ad's show, after which errors no longer advance the chain.
     */
    public boolean isLoad = false;

    @Override
    public void loadAd(String userId, String adSlotId, String reqId, Activity activity,
                       AdPosition position, AdRequestParams params, NextCallback callback) {
        if (position.getPositionId().isEmpty()) {
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        Date date = new Date();
        isLoad = false;
        KsScene scene = new KsScene.Builder(ValueUtils.getLong(position.getPositionId()))
                .build();
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        // SDK not ready: init is started and this source is skipped.
        if (ksLoadManager == null) {
            ChannelConfig channelConfig = new ChannelConfig();
            channelConfig.setAppId(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()));
            AdLoader.initKuaishou(activity.getApplicationContext(), channelConfig);
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        ksLoadManager.loadInterstitialAd(scene, new InterstitialLoadCallback(this, callback, params, activity, reqId, adSlotId, userId, date, position));
    }
}
