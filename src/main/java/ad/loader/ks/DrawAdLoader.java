/*
 * Starts one draw ad request through KsAdSDK for a position and hands the result to a
 * DrawLoadCallback, which reads and sets this loader's isUpload and isLoad flags. An empty
 * position id or a missing load manager skips the request: the NextCallback moves on to the next
 * source when one is given. The flags live on the loader instance and are shared by the load
 * result and the later ad events. isLoad is reset at each loadAd, but isUpload is not.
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
import ad.sdk.loader.util.ScreenUtils;

import java.util.Date;

public class DrawAdLoader implements AdChannelLoader {

    // 上报去重标记：[0] 展示/失败，[2] 点击
    public boolean[] isUpload = new boolean[]{false, false, false};
    /**
     * Set by the first failure that calls proceed, so a later error or play failure for the same
     * request cannot advance the chain twice; cleared at the start of each loadAd.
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
        // Start time for the elapsed suffix on every upload, e.g. a click 1500 ms later sends
        // userId + ",5_1500".
        Date date = new Date();
        isLoad = false;
        // The position id is parsed to a long and one ad is requested. Height is the express
        // height when it is positive, else the screen height, so expressHeight 0 gives the full
        // screen height.
        KsScene scene = new KsScene.Builder(ValueUtils.getLong(position.getPositionId()))
                .adNum(1)
                .height(params.getExpressHeight() > 0 ? params.getExpressHeight() : (int) ScreenUtils.getScreenHeight(activity))
                .build();
        KsLoadManager manager = KsAdSDK.getLoadManager();
        // No load manager means the SDK is not ready. This request starts init and passes on to
        // the next source instead of waiting, or, as the last source, reports the failure.
        if (manager == null) {
            ChannelConfig channelConfig = new ChannelConfig();
            channelConfig.setAppId(ActivityUiHelper.getThirdAppId(activity.getApplicationContext()));
            AdLoader.initKuaishou(activity.getApplicationContext(), channelConfig);
            if (callback != null) {
                callback.proceed();
            } else {
                params.getDrawFeedListener().onFail("加载失败:SDK未就绪");
            }
            return;
        }
        // The callback keeps this loader, so its flags are shared with the listener and poster
        // built from it.
        manager.loadDrawAd(scene, new DrawLoadCallback(this, callback, params, activity, reqId, adSlotId, userId, date, position));
    }
}
