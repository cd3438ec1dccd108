package ad.sdk.loader.manager;

import android.app.Activity;

import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;

public interface AdChannelLoader {

    /**
     * Each channel receives the position, request parameters and a next callback.
     */
    void loadAd(String appKey, String positionId, String placeCode, Activity activity,
                AdPosition ad, AdRequestParams adRequestParams, AdLoader.NextCallback next);
}
