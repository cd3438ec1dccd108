/*
 * Forwards the video playback events of a draw-feed ad to the draw-feed listener: start, pause,
 * resume and completion. A video error only advances the next callback once, guarded by the
 * owner's shared callbackFlag.
 */
package ad.splash;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class DrawVideoListener implements TTNativeExpressAd.ExpressVideoAdListener {

    public final DrawFeedLoadListener loadListener;


    public DrawVideoListener(DrawFeedLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void onVideoLoad() {

    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        String toast = "loadExpressDrawFeed_1_onVideoError_" + errorCode + ":" + extraCode;
        // With no callback nothing is reported, unlike a render failure, which calls onFail and
        // uploads the failure.
        if (loadListener.callback != null) {
            if (!loadListener.owner.callbackFlag) {
                loadListener.owner.callbackFlag = true;
                loadListener.callback.proceed();
            }
        }
    }

    @Override
    public void onVideoAdStartPlay() {
        loadListener.params.getDrawFeedListener().onVideoStart();

    }

    @Override
    public void onVideoAdPaused() {
        loadListener.params.getDrawFeedListener().onVideoPause();

    }

    @Override
    public void onVideoAdContinuePlay() {
        loadListener.params.getDrawFeedListener().onVideoResume();

    }

    @Override
    public void onProgressUpdate(long current, long duration) {
    }

    @Override
    public void onVideoAdComplete() {
        loadListener.params.getDrawFeedListener().onVideoCompleted();
    }


    @Override
    public void onClickRetry() {

    }
}
