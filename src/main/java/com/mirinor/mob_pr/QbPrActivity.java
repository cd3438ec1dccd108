/*
 * Hosts one ad per launch, chosen by the "show" intent extra, and reports its progress to
 * QbBaseActivity. onCreate reads the ad-unit and channel extras and starts the matching QbManager
 * load with a listener. Each listener callback posts "<show>_<callback>[_<extra>]" across
 * processes on the "TbActivity" channel. Interaction and reward-video ads finish the activity on
 * failure or close. The splash ad instead coordinates with onPause and onResume through
 * finishPending, so it finishes only once the activity is resumed.
 */
package com.mirinor.mob_pr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.R;
import com.mirinor.mob.bean.QbData;

public class QbPrActivity extends Activity {

    public FrameLayout container;
    /**
     * False from onPause until the next onResume. A splash fail or dismiss finishes at once when
     * it is true; otherwise it sets it and leaves the finish to the next onResume.
     */
    public boolean finishPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String packageMessage = "QbPrActivity_PackageName=" + this.getPackageName();
        Intent intent = getIntent();
        String show = intent.getStringExtra("show");
        String codeId = intent.getStringExtra("codeId");
        String channelNum = intent.getStringExtra("channelNum");
        String channelVersion = intent.getStringExtra("channelVersion");
        setContentView(R.layout.activity_qb_pr);
        // Only the splash branch renders into this container; the interaction and reward-video
        // loads get just the activity.
        container = findViewById(R.id.container);
        // A missing or unrecognised "show" value loads nothing, and nothing in this class then
        // finishes the activity.
        if ("showSplash".equals(show)) {
            QbManager.loadSplash(codeId, channelNum, channelVersion, QbPrActivity.this, container, new QbManager.SplashLoadListener() {

                @Override
                public void onFail(String err) {
                    String message = "QbPrActivity_showSplash_onFail_" + err;
                    LiveEventBus.get("TbActivity").postAcrossProcess("showSplash_onFail_" + err);
                    container.removeAllViews();
                    if (finishPending) {
                        finish();
                    } else {
                        finishPending = true;
                    }
                }

                @Override
                public void onExposure() {
                    String message = "QbPrActivity_PackageName=" + QbPrActivity.this.getPackageName();
                    // The fixed "0" fills the third segment that QbBaseActivity reads for
                    // onExposure. Without it the receiver fails with an index error and the event
                    // is lost.
                    LiveEventBus.get("TbActivity").postAcrossProcess("showSplash_onExposure_0");
                }

                @Override
                public void onClicked() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("showSplash_onClicked");
                }

                @Override
                public void onDismiss() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("showSplash_onDismiss");
                    container.removeAllViews();
                    // Example: the user tapped the splash and left, so onPause cleared the flag.
                    // The dismiss then only sets it, and returning to the activity finishes it in
                    // onResume.
                    if (finishPending) {
                        finish();
                    } else {
                        finishPending = true;
                    }
                }

            });
        } else if ("showInteraction".equals(show)) {
            QbManager.loadInteraction(codeId, channelNum, channelVersion, 600, QbPrActivity.this, new QbManager.InteractionLoadListener() {

                @Override
                public void onFail(String err) {
                    String message = "QbPrActivity_showInteraction_onFail_" + err;
                    LiveEventBus.get("TbActivity").postAcrossProcess("showInteraction_onFail_" + err);
                    finish();
                }

                @Override
                public void onExposure() {
                    String message = "QbPrActivity_PackageName=" + QbPrActivity.this.getPackageName();
                    LiveEventBus.get("TbActivity").postAcrossProcess("showInteraction_onExposure_0");
                }

                @Override
                public void onClicked() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("showInteraction_onClicked");
                }

                @Override
                public void onDismiss() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("showInteraction_onDismiss");
                    finish();
                }

                @Override
                public void onVideoReady() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("showInteraction_onVideoReady");
                }

                @Override
                public void onVideoComplete() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("showInteraction_onVideoComplete");
                }

            });
        } else if ("loadPlayRewardVideo".equals(show)) {
            String userId = intent.getStringExtra("userId");
            String callExtraData = intent.getStringExtra("callExtraData");
            String orientation = intent.getStringExtra("orientation");
            // Horizontal only when the extra equals VIDEO_HORIZONTAL's name. Any other value,
            // including a missing extra, gives vertical.
            QbManager.Orientation orientation1 = QbManager.Orientation.VIDEO_HORIZONTAL;
            if (!orientation1.getName().equals(orientation)) {
                orientation1 = QbManager.Orientation.VIDEO_VERTICAL;
            }
            QbManager.loadPlayRewardVideo(codeId, channelNum, channelVersion, userId, callExtraData, orientation1, QbPrActivity.this, new QbManager.RewardVideoLoadListener() {

                @Override
                public void onFail(String err) {
                    String message = "QbPrActivity_loadPlayRewardVideo_onFail_" + err;
                    LiveEventBus.get("TbActivity").postAcrossProcess("loadPlayRewardVideo_onFail_" + err);
                    finish();
                }

                @Override
                public void onExposure(String widthHeight) {
                    String message = "QbPrActivity_loadPlayRewardVideo_onExposure_" + widthHeight;
                    LiveEventBus.get("TbActivity").postAcrossProcess("loadPlayRewardVideo_onExposure_" + widthHeight);
                }

                @Override
                public void onRewardVideoCached(QbData adData) {
                    // Only the event name is posted; adData does not cross the bus.
                    LiveEventBus.get("TbActivity").postAcrossProcess("loadPlayRewardVideo_onRewardVideoCached");
                }

                @Override
                public void onClick() {
                    // Posted as onClicked, not onClick, because QbBaseActivity only handles
                    // onClicked.
                    LiveEventBus.get("TbActivity").postAcrossProcess("loadPlayRewardVideo_onClicked");
                }

                @Override
                public void onRewardVerify() {
                    LiveEventBus.get("TbActivity").postAcrossProcess("loadPlayRewardVideo_onRewardVerify");
                }

                @Override
                public void onClose() {
                    // The close is reported as onDismiss, the name QbBaseActivity maps to its
                    // dismiss callback.
                    LiveEventBus.get("TbActivity").postAcrossProcess("loadPlayRewardVideo_onDismiss");
                    finish();
                }

            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the activity after it was paused closes it
        if (finishPending) {
            finish();
        } else {
            finishPending = true;
        }
        // Whichever branch ran, the flag leaves onResume true, so a splash callback arriving now
        // finishes at once.
        finishPending = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that splash callbacks arriving while paused leave the finish to the next
        // onResume.
        finishPending = false;
        // Suppresses the transition animation for the pending activity change.
        overridePendingTransition(0, 0);
    }

}
