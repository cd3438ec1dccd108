package com.fenvetro.city.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirinor.mob.QbManager;
import com.velradex.core.ui.activity.BaseActivity;

import app.binding.edit.ActivityAdNewBinding;

/**
 * The system app of type 7 (ApplicationNavigator.APP_TYPE_AD_NEW): a page whose container shows one
 * feed ad (the ad layer puts it there). Back, or an ad that is dismissed or fails, leaves the page.
 */
@Route(path = "/application_module/activity_ad_new")
public class AdNewActivity extends BaseActivity<ActivityAdNewBinding> {

    @Override
    public void initListeners() {
        super.initListeners();
        binding.ivBack.setOnClickListener(v -> finish());
        QbManager.loadFeed("YOUR_FEED_AD_ID", "", "", 350, this, binding.flContainer, new QbManager.FeedLoadListener() {
            @Override
            public void onDismiss() {
                finish();
            }

            @Override
            public void onFail(String msg) {
                finish();
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoReady() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QbManager.destroyFeedAll();
    }

    @Override
    public ActivityAdNewBinding inflateBinding() {
        return ActivityAdNewBinding.inflate(getLayoutInflater());
    }
}
