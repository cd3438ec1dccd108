// Stand-in for the GDT / Tencent ads SDK (com.qq.e), not served here: the express reward video.
// The app only checks for one among its loaded ads (none is ever made here), so this holds just
// the members it calls.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;

public class ExpressRewardVideoAD {
    private boolean shown;

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return 0;
    }

    public void showAD(Activity activity) {
        shown = true;
    }

    public void destroy() {
    }
}
