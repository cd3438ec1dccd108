/*
 * Listens to a reward video that JsBridge started for a luck id. When the ad closes, it destroys
 * all reward video ads and asks JsBridge.openLuckyDetail to open that luck's detail; other ad
 * events are ignored.
 */
package app.web.jsbridge;

import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

public class RewardVideoLuckListener extends QbManager.RewardVideoLoadListener {
    private final JsBridge jsBridge;
    private final int luckId;

    public RewardVideoLuckListener(JsBridge jsBridge, int luckId) {
        super();
        this.jsBridge = jsBridge;
        this.luckId = luckId;
    }

    @Override
    public void onClose() {
        QbManager.destroyRewardVideoAll();
        jsBridge.openLuckyDetail(luckId);
    }

    @Override
    public void onExposure(String adUnionId) {

    }

    @Override
    public void onFail(String s) {

    }

    @Override
    public void onRewardVerify() {

    }

    @Override
    public void onRewardVideoCached(QbData qbData) {

    }
}
