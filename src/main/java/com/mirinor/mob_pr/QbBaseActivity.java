/*
 * Turns ad-event strings posted on the "TbActivity" LiveEventBus channel into calls on the
 * AdManager.AdListener methods that concrete subclasses implement. onCreate registers one observer
 * and keeps it in eventObserver, so onDestroy can unregister that same instance. Each message is
 * split into an ad kind, which picks the PosType, and a callback name, which picks the method. An
 * optional third segment is passed to onFail or onExposure.
 */
package com.mirinor.mob_pr;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

import ad.manager.AdManager;

public abstract class QbBaseActivity extends Activity implements AdManager.AdListener {
    /**
     * Set in onCreate; onDestroy passes it to removeObserver, so it must be the instance given to
     * observeForever.
     */
    private Observer<String> eventObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Events arrive as "<adType>_<callback>[_<extra>]" from QbPrActivity, possibly across processes
        LiveEventBus
                .get("TbActivity", String.class)
                .observeForever(eventObserver = new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        try {
                            // At most three segments are split off, so an error text containing
                            // "_" reaches onFail whole.
                            String[] split = data.split("_", 3);
                            PosType posType;
                            // An unknown kind throws and is logged by the catch below, so no
                            // callback runs. A null message, or one without "_", also fails there,
                            // at split or at split[1].
                            switch (split[0]) {
                                case "showSplash":
                                    posType = PosType.SPLASH;
                                    break;
                                case "showInteraction":
                                    posType = PosType.INTERACTION;
                                    break;
                                case "loadPlayRewardVideo":
                                    posType = PosType.REWARD_VIDEO;
                                    break;
                                default:
                                    throw new IllegalStateException("Unexpected value: " + split[0]);
                            }
                            // Unlike an unknown kind, an unknown callback name is ignored
                            // silently. Example: "showSplash_onExposure_0" becomes
                            // onExposure(PosType.SPLASH, "0").
                            switch (split[1]) {
                                // QbPrActivity also reports a reward video's close as onDismiss.
                                case "onDismiss": {
                                    String message = "QbBaseActivity_onMessageEvent_onDismiss_" + split[0];
                                    onDismiss(posType);
                                    break;
                                }
                                // onFail and onExposure need the third segment. A message like
                                // "showSplash_onFail" with nothing after it throws an index error
                                // and is only logged.
                                case "onFail": {
                                    String message = "QbBaseActivity_onMessageEvent_onFail_" + split[0] + "_" + split[2];
                                    onFail(posType, split[2]);
                                    break;
                                }
                                // Reward-video clicks arrive here too, since QbPrActivity posts
                                // them as onClicked.
                                case "onClicked": {
                                    String message = "QbBaseActivity_onMessageEvent_onClicked_" + split[0];
                                    onClicked(posType);
                                    break;
                                }
                                case "onExposure": {
                                    String message = "QbBaseActivity_onMessageEvent_onExposure_" + split[0] + "_" + split[2];
                                    onExposure(posType, split[2]);
                                    break;
                                }
                                // QbPrActivity posts onVideoComplete and onVideoReady only for
                                // interaction ads, and onRewardVideoCached and onRewardVerify only
                                // for reward videos.
                                case "onVideoComplete": {
                                    String message = "QbBaseActivity_onMessageEvent_onVideoComplete_" + split[0];
                                    onVideoComplete(posType);
                                    break;
                                }
                                case "onVideoReady": {
                                    String message = "QbBaseActivity_onMessageEvent_onVideoReady_" + split[0];
                                    onVideoReady(posType);
                                    break;
                                }
                                case "onRewardVideoCached": {
                                    String message = "QbBaseActivity_onMessageEvent_onRewardVideoCached_" + split[0];
                                    onRewardVideoCached(posType);
                                    break;
                                }
                                case "onRewardVerify": {
                                    String message = "QbBaseActivity_onMessageEvent_onRewardVerify_" + split[0];
                                    onRewardVerify(posType);
                                    break;
                                }
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            // Catches and logs every exception, including ones thrown by subclass
                            // callbacks.
                            String message = "QbBaseActivity_onMessageEvent_" + e.getMessage();
                            // Logged with the full stack trace. The event is then dropped and the
                            // observer stays registered for later events.
                            Log.e("QbBaseActivity", message, e);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The observer outlives the activity unless it is removed here.
        LiveEventBus.get("TbActivity", String.class).removeObserver(eventObserver);
        super.onDestroy();
    }

}
