/*
 * Starts a feed ad request through KsAdSDK for one position and hands the result to
 * FeedLoadCallback, which shares this loader's isUpload and isLoad flags. An empty position id or
 * a missing load manager skips the request and advances the NextCallback when one is given. Unlike
 * the draw loader, with no next source nothing reaches the host listener.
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

public class FeedAdLoader implements AdChannelLoader {

    // 上报去重标记：[0] 展示/失败，[2] 点击
    public boolean[] isUpload = new boolean[]{false, false, false};
    /**
     * Guards proceed so that one request advances the chain at most once; reset at each loadAd.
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
        // Width and height are passed as given, with no screen fallback. Three ads are requested,
        // but FeedLoadCallback uses only the first.
        KsScene scene = new KsScene.Builder(ValueUtils.getLong(position.getPositionId()))
                .width(params.getExpressWidth())
                .height(params.getExpressHeight())
                .adNum(3)
                .build();
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        // SDK not ready: init is started and this request is skipped rather than waited on.
        if (ksLoadManager == null) {
            ChannelConfig channelConfig = new ChannelConfig();
            channelConfig.setAppId(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()));
            AdLoader.initKuaishou(activity.getApplicationContext(), channelConfig);
            if (callback != null) {
                callback.proceed();
            }
            return;
        }
        ksLoadManager.loadConfigFeedAd(scene, new FeedLoadCallback(this, callback, params, activity, reqId, adSlotId, userId, date, position));
    }
}
