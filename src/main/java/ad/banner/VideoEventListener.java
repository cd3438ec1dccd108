/*
 * Forwards playback events of a native video ad to the app's draw-feed listener and manages two
 * overlay views: the info container is shown when playback starts, and the time text is hidden
 * when playback completes, fails or stops.
 */
package ad.banner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public class VideoEventListener implements NativeADMediaListener {
    public final UnifiedAdLoadListener unifiedListener;
    public final RelativeLayout layout;
    public final TextView timeText;

    public VideoEventListener(UnifiedAdLoadListener unifiedAdLoadListener, RelativeLayout info_container, TextView textView) {
        unifiedListener = unifiedAdLoadListener;
        layout = info_container;
        timeText = textView;
    }

    @Override
    public void onVideoInit() {
    }

    @Override
    public void onVideoLoading() {
    }

    @Override
    public void onVideoReady() {
    }

    @Override
    public void onVideoLoaded(int videoDuration) {
        String log="loadExpressDrawFeed_2_onVideoLoaded_videoDuration="+videoDuration;
    }

    @Override
    public void onVideoStart() {
        // Video mode leaves the info container transparent, and it is made visible once playback
        // begins.
        layout.setVisibility(View.VISIBLE);

        unifiedListener.requestParams.getDrawFeedListener().onVideoStart();
    }

    @Override
    public void onVideoPause() {
        unifiedListener.requestParams.getDrawFeedListener().onVideoPause();
    }

    @Override
    public void onVideoResume() {
        unifiedListener.requestParams.getDrawFeedListener().onVideoResume();
    }

    @Override
    public void onVideoCompleted() {
        unifiedListener.requestParams.getDrawFeedListener().onVideoCompleted();

        hideTextView();
    }

    @Override
    public void onVideoClicked() {
    }

    @Override
    public void onVideoError(AdError error) {
        hideTextView();
    }

    @Override
    public void onVideoStop() {
        hideTextView();
    }

    /**
     * Only the time text is hidden; the info container stays as it is.
     */
    private void hideTextView() {
        timeText.setVisibility(View.GONE);
    }
}
