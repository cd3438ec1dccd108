// Stand-in for the Pangle / CSJ ads SDK (com.bytedance.sdk.openadsdk), not served here: an express
// (template) ad. render() reports rendered with its plain ad view (the app puts it on screen);
// once on screen it reports show; a tap reports a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import standin.ads.AdScreens;

public class TTNativeExpressAd {
    private final View adView;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;
    private ExpressVideoAdListener videoAdListener;
    private int slideIntervalTime;
    private boolean canInterruptVideoPlay;

    public interface ExpressAdInteractionListener {
        default void onAdClicked(View view, int type) {
        }

        default void onAdShow(View view, int type) {
        }

        default void onRenderFail(View view, String message, int code) {
        }

        default void onRenderSuccess(View view, float width, float height) {
        }
    }

    public interface ExpressVideoAdListener {
        default void onClickRetry() {
        }

        default void onProgressUpdate(long current, long duration) {
        }

        default void onVideoAdComplete() {
        }

        default void onVideoAdContinuePlay() {
        }

        default void onVideoAdPaused() {
        }

        default void onVideoAdStartPlay() {
        }

        default void onVideoError(int errorCode, int extraCode) {
        }

        default void onVideoLoad() {
        }
    }

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.adSlot = adSlot;
        adView = AdScreens.placeholder(context);
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked(v, 1);
            }
        });
        AdScreens.onAttached(adView, () -> {
            if (listener != null) {
                listener.onAdShow(adView, 1);
            }
        });
    }

    /**
     * Always reports success with the slot's accepted size on a later main-loop turn; the real SDK
     * renders the template and can report onRenderFail instead.
     */
    public void render() {
        AdScreens.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(adView, adSlot.getExpressViewAcceptedWidth(),
                        adSlot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Stored only: this stub never calls the video listener, while the SDK reports playback events
     * for video express ads.
     */
    public void setVideoAdListener(ExpressVideoAdListener listener) {
        videoAdListener = listener;
    }

    public void setSlideIntervalTime(int millis) {
        slideIntervalTime = millis;
    }

    public void setCanInterruptVideoPlay(boolean can) {
        canInterruptVideoPlay = can;
    }

    public void destroy() {
        listener = null;
    }
}
