// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: a reward video. loadAD()
// reports loaded and cached; showAD() opens a full-screen plain ad that reports show, exposure,
// completion and the reward, a tap reports a click, closing reports close.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.qq.e.comm.compliance.DownloadConfirmListener;

import java.util.HashMap;
import java.util.Map;

import standin.ads.AdScreens;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean shown;
    private long expireTimestamp;
    private ServerSideVerificationOptions options;
    private DownloadConfirmListener downloadConfirmListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.listener = listener;
    }

    public void loadAD() {
        AdScreens.post(() -> {
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        shown = true;
        AdScreens.showFullScreen(activity, () -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> reward = new HashMap<>();
            reward.put("transId", String.valueOf(SystemClock.elapsedRealtime()));
            listener.onReward(reward);
        }, listener::onADClick, listener::onADClose);
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        downloadConfirmListener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }
}
