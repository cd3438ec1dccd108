/*
 * Screen reached through its route that shows a loading indicator, then asks QbManager to load and
 * play a vertical reward video. It closes itself when the video is closed or fails to load. Ad
 * resources are released both in onClose and in onDestroy, so leaving by any path frees them. The
 * cached, exposure and reward callbacks do nothing.
 */
package com.fenvetro.city.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velradex.core.ui.activity.BaseActivity;
import com.mirinor.mob.QbManager;
import com.mirinor.mob.bean.QbData;

import com.app.city.databinding.ActivityRewardVideoBinding;

@Route(path = "/application_module/activity_ad_video")
public class RewardVideoActivity extends BaseActivity<ActivityRewardVideoBinding> {

    @Override
    public void initListeners() {
        super.initListeners();
        showLoading();
        //加载广告
        loadRewardVideo(QbManager.Orientation.VIDEO_VERTICAL);
    }

    @Override
    public ActivityRewardVideoBinding inflateBinding() {
        return ActivityRewardVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Also releases the ads when the screen ends without onClose, for example on back press or
        // after onFail.
        QbManager.destroyRewardVideoAll();
    }

    private void loadRewardVideo(QbManager.Orientation orientation) {
        // This activity is passed as the host, and the anonymous listener drives the screen's
        // exit.
        QbManager.loadPlayRewardVideo("YOUR_REWARD_VIDEO_CODE_ID", "", "", "服务器回调userId", "服务器回调额外信息", orientation,
                this,
                new QbManager.RewardVideoLoadListener() {
                    @Override
                    public void onRewardVideoCached(QbData qbData) {

                    }

                    @Override
                    public void onExposure(String msg) {

                    }

                    @Override
                    public void onClose() {
                        //请在点击关闭按钮的时候释放资源，加载页面的时候请注意设置onDestroy方法中也进行资源释放
                        QbManager.destroyRewardVideoAll();
                        finish();
                    }

                    @Override
                    public void onRewardVerify() {
                    }

                    @Override
                    public void onFail(String msg) {
                        // Clears the indicator started in initListeners before closing, since no
                        // video will be shown.
                        stopLoading();
                        finish();
                    }
                });
    }
}
