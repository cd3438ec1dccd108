/*
 * Receives the result of a draw ad load and holds every request field that the listener and poster
 * read later. On success the first ad gets a DrawInteractionListener, and its view is posted
 * through AdLoader.mainHandler for DrawViewPoster to insert. On an error, an empty list or an
 * unusable view, it either advances the NextCallback once or, with no next source, reports the
 * failure to the host listener once. All upload suffixes are measured from date.
 */
package ad.loader.ks;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import ad.loader.AdPosition;
import ad.loader.AdRequestParams;
import ad.loader.AdLoader;
import ad.loader.AdLoader.NextCallback;
import mirinor.net.api.ApiRequest;

import java.util.Date;
import java.util.List;

public class DrawLoadCallback implements KsLoadManager.DrawAdListener {

    public final DrawAdLoader loader;
    public final NextCallback callback;
    public final AdRequestParams params;
    public final Activity activity;
    public final String reqId;
    public final String adSlotId;
    public final String userId;
    /**
     * Request start; each upload appends userId, ",5_" and the milliseconds since this time.
     */
    public final Date date;
    public final AdPosition position;

    public DrawLoadCallback(DrawAdLoader loader, NextCallback callback, AdRequestParams params,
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
        String str = "loadExpressDrawFeed_" + 5 + "_onError" + "_" + i + ":" + s;
        // With a next source only the first failure calls proceed, because isLoad blocks the rest;
        // each failure still uploads "7" at the end.
        if (callback != null) {
            if (!loader.isLoad) {
                loader.isLoad = true;
                callback.proceed();
            }
        } else {
            // Last source: the first failure reaches onFail and uploads "1,7", then returns. Later
            // failures, or any after a show set index 0, fall through to a plain "7" upload. Two
            // errors in a row give one onFail, one "1,7" and one "7" upload.
            if (!loader.isUpload[0]) {
                loader.isUpload[0] = true;
                params.getDrawFeedListener().onFail(i + ":" + s);
                ApiRequest.uploadActions(activity, reqId, 5, "1,7", i + ":" + s, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
                return;
            }
        }
        ApiRequest.uploadActions(activity, reqId, 5, "7", i + ":" + s, adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
        // A null or empty list is handled like onError, with a fixed message.
        if (adList == null || adList.isEmpty()) {
            if (callback != null) {
                if (!loader.isLoad) {
                    loader.isLoad = true;
                    callback.proceed();
                }
            } else {
                if (!loader.isUpload[0]) {
                    loader.isUpload[0] = true;
                    params.getDrawFeedListener().onFail("加载失败:"+"告数据为空");
                    ApiRequest.uploadActions(activity, reqId, 5, "1,7", "加载失败:"+"告数据为空", adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
                    return;
                }
            }
            ApiRequest.uploadActions(activity, reqId, 5, "7", "加载失败:"+"告数据为空", adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
        } else {
            // Only the first ad is used; the scene asked for one.
            KsDrawAd ksDrawAd = adList.get(0);
            ksDrawAd.setAdInteractionListener(new DrawInteractionListener(this));
            View view = ksDrawAd.getDrawView(activity);
            // addView throws if the view already has a parent. A null or parented view is handled
            // as a load failure.
            if (view != null && view.getParent() == null) {
                AdLoader.mainHandler.post(new DrawViewPoster(this, view));
            } else if (callback != null) {
                if (!loader.isLoad) {
                    loader.isLoad = true;
                    callback.proceed();
                }
            } else if (!loader.isUpload[0]) {
                loader.isUpload[0] = true;
                params.getDrawFeedListener().onFail("加载失败:视图不可用");
                ApiRequest.uploadActions(activity, reqId, 5, "1,7", "加载失败:视图不可用", adSlotId, userId + "," + 5 + "_" + (new Date().getTime() - date.getTime()));
            }
        }
    }
}
