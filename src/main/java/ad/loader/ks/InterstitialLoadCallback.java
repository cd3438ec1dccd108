/*
 * Handles the interstitial load result. The first ad is recorded in AdManager.adDataList, given an
 * InterstitialInteractionListener and shown at once on the request's activity with sound off. A
 * null or empty list is routed into onError with code 0, so all failures follow one rule: advance
 * the NextCallback once, or, with no next source, report onFail and upload "1,7" the first time
 * and "7" after that.
 */
package ad.loader.ks;

import android.app.Activity;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.mirinor.mob.bean.QbData;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;
import ad.manager.AdManager;

import java.util.Date;
import java.util.List;

public class InterstitialLoadCallback implements KsLoadManager.InterstitialAdListener {

    public final InterstitialAdLoader loader;
    public final NextCallback callback;
    public final AdRequestParams params;
    public final Activity activity;
    public final String reqId;
    public final String adSlotId;
    public final String userId;
    public final Date date;
    public final AdPosition position;

    public InterstitialLoadCallback(InterstitialAdLoader loader, NextCallback callback, AdRequestParams params,
                                    Activity activity, String reqId, String adSlotId, String userId,
                                    Date date, AdPosition position) {
        this.loader = loader;
        this.callback = callback;
        this.params = params;
        this.activity = activity;
        this.reqId = reqId;
        this.adSlotId = adSlotId;
        this.userId = userId;
        this.date = date;
        this.position = position;
    }

    @Override
    public void onError(int i, String s) {
        String str = "loadInterstitial" + "_" + 5 + "_onError" + "_" + i + ":" + s;
        // isLoad may already be true from a show; then the chain is not advanced and only "7" is
        // uploaded.
        if (callback != null) {
            if (!loader.isLoad) {
                loader.isLoad = true;
                callback.proceed();
            }
        } else {
            // No next source: the host gets onFail at most once per loader, and never after a show
            // has set index 0.
            if (!loader.isUpload[0]) {
                loader.isUpload[0] = true;
                params.getInteractionListener().onFail(i + ":" + s);
                ApiRequest.uploadActions(activity, reqId, 5, "1,7", i + ":" + s, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
                return;
            }
        }
        ApiRequest.uploadActions(activity, reqId, 5, "7", i + ":" + s, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
        if (adList != null && adList.size() > 0) {
            KsInterstitialAd interstitialAd = adList.get(0);
            QbData data = new QbData();
            data.data = interstitialAd;
            // Stored in the shared AdManager.adDataList before showing; this class never removes
            // it.
            AdManager.adDataList.add(data);
            // Set before showInterstitialAd so that events from the show reach the listener.
            interstitialAd.setAdInteractionListener(new InterstitialInteractionListener(this));
            // Video sound is disabled for the shown ad.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(false).build();
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        } else {
            // No ad delivered counts as a load error.
            onError(0, "暂无广告");
        }
    }
}
