/*
 * Receives a feed ad load result and chooses between delivering the ad, advancing to the next
 * source and reporting failure. On success the first ad gets a FeedInteractionListener. Its view
 * is posted into the container when there is one, stored with the ad in AdManager.nativeViewList
 * and handed to the host's onLoad. Every failure path follows one rule: with a NextCallback the
 * first failure calls proceed, guarded by isLoad; without one the first failure calls onFail and
 * uploads "1,7", and later ones upload "7".
 */
package ad.loader.ks;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.mirinor.mob.bean.NativeView;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;
import ad.manager.AdManager;

import java.util.Date;
import java.util.List;

public class FeedLoadCallback implements KsLoadManager.FeedAdListener {

    public final FeedAdLoader loader;
    public final NextCallback callback;
    public final AdRequestParams params;
    public final Activity activity;
    public final String reqId;
    public final String adSlotId;
    public final String userId;
    /**
     * Request start; uploads append the elapsed milliseconds, e.g. 800 ms later userId + ",5_800".
     */
    public final Date date;
    public final AdPosition position;

    public FeedLoadCallback(FeedAdLoader loader, NextCallback callback, AdRequestParams params,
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
        String str = "loadNativeExpress_" + 5 + "_onError" + "_" + i + ":" + s;
        // Chain case: only the first failure advances; each failure still uploads "7" at the end.
        if (callback != null) {
            if (!loader.isLoad) {
                loader.isLoad = true;
                callback.proceed();
            }
        } else {
            // Last source: index 0 lets the host see at most one onFail, and that call's upload
            // carries "1,7" instead of "7".
            if (!loader.isUpload[0]) {
                loader.isUpload[0] = true;
                params.getFeedListener().onFail(i + ":" + s);
                ApiRequest.uploadActions(activity, reqId, 5, "1,7", i + ":" + s, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
                return;
            }
        }
        ApiRequest.uploadActions(activity, reqId, 5, "7", i + ":" + s, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
    }

    @Override
    public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
        if (adList == null || adList.isEmpty()) {
            String msg = "加载失败:告数据为空";
            if (callback != null) {
                if (!loader.isLoad) {
                    loader.isLoad = true;
                    callback.proceed();
                }
            } else {
                if (!loader.isUpload[0]) {
                    loader.isUpload[0] = true;
                    params.getFeedListener().onFail(msg);
                    ApiRequest.uploadActions(activity, reqId, 5, "1,7", msg, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
                    return;
                }
            }
            ApiRequest.uploadActions(activity, reqId, 5, "7", msg, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
        } else {
            // Only the first of up to three returned ads is used; the others are not kept.
            KsFeedAd feedAd = adList.get(0);
            feedAd.setAdInteractionListener(new FeedInteractionListener(this));
            View view = feedAd.getFeedView(activity);
            // addView throws for a view that already has a parent. Null or parented views are
            // handled as a load error.
            if (view != null && view.getParent() == null) {
                // Without a container the view is not inserted, but it is still stored and passed
                // to onLoad.
                if (params.getAdContainer() != null) {
                    AdLoader.mainHandler.post(new FeedViewPoster(this, view));
                }
                // The ad object and its view are appended to the shared AdManager.nativeViewList;
                // this class never removes them.
                NativeView nativeView = new NativeView();
                nativeView.data = feedAd;
                nativeView.view = view;
                AdManager.nativeViewList.add(nativeView);
                // onLoad is called here directly, not from the posted runnable, so it can run
                // before the view is in the container.
                params.getFeedListener().onLoad(view);
            } else {
                // Same failure rule as onError, with a fixed message.
                String msg = "加载失败:视图不可用";
                if (callback != null) {
                    if (!loader.isLoad) {
                        loader.isLoad = true;
                        callback.proceed();
                    }
                } else {
                    if (!loader.isUpload[0]) {
                        loader.isUpload[0] = true;
                        params.getFeedListener().onFail(msg);
                        ApiRequest.uploadActions(activity, reqId, 5, "1,7", msg, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
                        return;
                    }
                }
                ApiRequest.uploadActions(activity, reqId, 5, "7", msg, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
            }
        }
    }
}
