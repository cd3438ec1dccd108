package ad.sdk.loader.manager;

import android.app.Activity;

import ad.loader.AdLoader;
import ad.loader.AdPosition;
import ad.loader.AdRequestParams;

public interface AdChannelLoader {

    /**
     * Each channel receives the setup time text, the request id (uploaded as orderNo), the app's
     * ad position (uploaded as positionId), the position, request parameters and a next callback.
     */
    void loadAd(String startTime, String requestId, String positionId, Activity activity,
                AdPosition ad, AdRequestParams adRequestParams, AdLoader.NextCallback next);
}
