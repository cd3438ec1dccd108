/*
 * Lets the user pick something to publish, either an app chosen in a three-fragment pager or a web
 * address typed in InputUrlActivity. Either choice is posted on the default EventBus as a
 * PublishAppEvent, and then the screen finishes. The app choice comes from the PublishAppFragment
 * kept in appViewModel, which is created in initListeners and read in onConfirmClick. The URL
 * comes back through startActivityForResult and onActivityResult. The activity also subscribes to
 * PublishAppEvent, so a pick posted from another screen, such as SearchAppActivity, closes it as
 * well.
 */
package com.daltero.publishapplication.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.base.core.ui.adapter.PublishAppPagerAdapter;
import app.publish.ui.ActivityPublishAppMainBinding;
import app.publish.adapter.AppTabAdapter;
import app.publish.fragment.PublishAppFragment;
import app.publish.fragment.MyAppsFragment;
import app.publish.fragment.MoreAppsFragment;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/publish_application/activity_publish_app_main")
public class PublishAppMainActivity extends BaseActivity<ActivityPublishAppMainBinding> {
    /**
     * Request code sent with the InputUrlActivity launch. onActivityResult matches on it to
     * recognise that screen's result.
     */
    public static final int REQUEST_INPUT_URL = 1;
    /**
     * The same fragment instance that is handed to the pager adapter, kept so the confirm button
     * can read its selection. It is null until initListeners has run.
     */
    private PublishAppFragment appViewModel;

    private void onCloseClick(View view) {
        finish();
    }

    private void onInputUrlClick(View view) {
        ActivityUtils.startActivityForResult(this, InputUrlActivity.class, REQUEST_INPUT_URL);
    }

    private void onConfirmClick(View view) {
        // The selection lives in the fragment. ObjectUtils.isEmpty treats null as empty, so if
        // nothing is selected the user gets a toast and the screen stays open.
        ApplicationBean application = appViewModel.getSelectedApp();
        if (ObjectUtils.isEmpty(application)) {
            showToast("请选择应用");
            return;
        }
        PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
        event.setApplicationBean(application);
        // Subscribers on the default bus receive this. The selection screens in this package that
        // subscribe finish on it.
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        binding.llEditUrl.setOnClickListener(this::onInputUrlClick);
        binding.llSearch.setOnClickListener(view -> ActivityUtils.startActivity(SearchAppActivity.class));
        binding.btnSubmit.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Closes this screen when any PublishAppEvent is posted, including one from a search screen
     * opened from llSearch. MAIN mode delivers on the UI thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishAppEvent(PublishAppEvent event) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // With three pages and the current page in the middle, a limit of 2 keeps every fragment
        // attached. appViewModel is therefore not torn down when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(2);
        appViewModel = PublishAppFragment.newInstance();
        binding.viewPager.setAdapter(new PublishAppPagerAdapter(getSupportFragmentManager(),
                MoreAppsFragment.newInstance(), appViewModel, MyAppsFragment.newInstance()));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly over the navigator's width. The scroll pivot only
        // matters if the tabs ever need to scroll.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new AppTabAdapter(binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);

        // Links the indicator to the pager's scroll and selection changes, so the tab highlight
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Open on the middle tab
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public ActivityPublishAppMainBinding inflateBinding() {
        return ActivityPublishAppMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the URL screen is handled. A cancelled result, or any
        // other request, leaves this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_INPUT_URL) {
            // If InputUrlActivity did not set KEY_WEB_URL, getStringExtra returns null and the
            // event carries a null URL.
            String webUrl = data.getStringExtra("KEY_WEB_URL");
            PublishAppEvent event = new PublishAppEvent(PublishAppType.URL);
            event.setUrl(webUrl);
            EventBus.getDefault().post(event);
            finish();
        }
    }
}
