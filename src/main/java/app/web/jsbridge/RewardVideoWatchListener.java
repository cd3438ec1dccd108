/*
 * Listens to a reward video started by JsBridge.showRewardVideoForResult and tells the page the
 * video was watched. On close, if a callback is present, it replies the JSON {"isWatch":"1"}
 * through onFailure. A failed load, exposure, caching or reward verification sends nothing, so the
 * page hears back only after a close.
 */
package app.web.jsbridge;

import com.alibaba.fastjson.JSON;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import app.web.LoadCallback;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoWatchListener extends QbManager.RewardVideoLoadListener {
    private final JsBridge jsBridge;
    private final LoadCallback callback;

    public RewardVideoWatchListener(JsBridge jsBridge, LoadCallback callback) {
        super();
        this.jsBridge = jsBridge;
        this.callback = callback;
    }

    @Override
    public void onClose() {
        if (callback != null) {
            Map<String, String> map = new HashMap<>();
            map.put("isWatch", "1");
            String msg = JSON.toJSONString(map);
            callback.onFailure(msg);
        }
    }

    @Override
    public void onExposure(String adUnionId) {
        
    }

    @Override
    public void onFail(String s) {

    }

    @Override
    public void onRewardVideoCached(QbData qbData) {

    }

    @Override
    public void onRewardVerify() {
        
    }
}
