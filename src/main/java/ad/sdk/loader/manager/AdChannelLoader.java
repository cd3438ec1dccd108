package ad.sdk.loader.manager;

import android.app.Activity;

import ad.sdk.loader.AdLoader;

public interface AdChannelLoader {

    /**
     * Each channel receives the position, request parameters and a next callback.
     */
    void loadAd(String appKey, String positionId, String placeCode, Activity activity,
                AdLoader.AdPosition ad, AdLoader.AdRequestParams adRequestParams, AdLoader.NextCallback next);
}
