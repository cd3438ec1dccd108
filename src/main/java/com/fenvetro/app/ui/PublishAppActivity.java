/*
 * Screen for publishing a new application. The user fills in the logo, name, introduction, link,
 * category and licence data, picks a promotion tab, and taps publish so that AppPublishPresenter
 * can validate the form. Two PopularizeFragment tabs, city and hot, sit in a ViewPager linked to a
 * MagicIndicator, and the current page decides whose exposure number is reported. EventBus
 * delivers licence data, accurate-targeting settings and red-packet settings into fields that the
 * view getters expose. initListeners creates the fragments and the default accurate event, so it
 * must run before getExposureNum, onAccurateEvent or showCoinConfigs.
 */
package com.fenvetro.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.bean.AppExposureNumBean;
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.emuns.CreateAppEnums;
import com.fenvetro.app.emuns.PopularizeEnums;
import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.app.ui.dialog.AppCategoryDialog;
import com.fenvetro.app.ui.dialog.AppPayDialog;
import com.fenvetro.app.ui.dialog.InputAppIntroduceDialog;
import com.fenvetro.app.ui.dialog.InputAppNameDialog;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.publishaccurate.enums.PublishAccurateType;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.ui.InputUrlActivity;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.event.PublishRedpacketProvider;
import app.binding.edit.ActivityPublishAppBinding;
import app.presenter2.AppPublishPresenter;
import app.promote.PublishView;
import app.ui.adapter.AppTabAdapter;
import app.ui.identity.PopularizeFragment;
import shared.module.common.engine.GlideImageEngine;
import shared.module.common.ui.adapter.TabFragmentPagerAdapter;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as a PublishRedpacketProvider, returning the red-packet event it last received.
 */
@Route(path = "/application_module/activity_publish_app")
public class PublishAppActivity extends BaseMvpActivity<ActivityPublishAppBinding, AppPublishPresenter> implements PublishView, PublishRedpacketProvider {

    /**
     * Request code for InputUrlActivity. Only a RESULT_OK result with this code updates the link.
     */
    public static final int REQUEST_CODE_WEB_URL = 1;
    /**
     * Compressed path of the picked logo. It is null until a pick succeeds, and getAppLogo returns
     * it as is.
     */
    private String logoPath;
    private AppDataEvent appDataEvent;
    private CategoryBean category;

    /**
     * Both fragments are created in initListeners. getExposureNum and onAccurateEvent dereference
     * them, so they must not run earlier.
     */
    private PopularizeFragment cityFragment;
    private PopularizeFragment hotFragment;

    /**
     * Last red-packet settings posted over EventBus. While it is null, showCoinConfigs passes 0 as
     * the red-packet amount.
     */
    private PublishRedpacketEvent redPacketEvent;

    /**
     * Sends the current trimmed link under KEY_WEB_URL; the edited link comes back in
     * onActivityResult.
     */
    private void onUrlClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", binding.tvAppUrl.getText().toString().trim());
        ActivityUtils.startActivityForResult(bundle, this, InputUrlActivity.class, REQUEST_CODE_WEB_URL);
    }

    /**
     * An empty link only shows a toast. Otherwise the preview route opens in a new task.
     */
    private void onPreviewClick(View view) {
        String webUrl = binding.tvAppUrl.getText().toString().trim();
        if (ObjectUtils.isEmpty(webUrl)) {
            showToast("请输入应用链接");
            return;
        }
        ARouter.getInstance().build("/application_module/activityweb__app_preview")
                .withString("KEY_WEB_URL", webUrl)
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Pre-fills the upload screen from the last AppDataEvent. Without one it opens empty, since
     * nothing is preloaded on this screen.
     */
    private void onLicenseClick(View view) {
        if (appDataEvent != null) {
            AppDataUploadActivity.startWithData(appDataEvent.getBusinessImages(), appDataEvent.getIdentityFront(),
                    appDataEvent.getIdentityBack());
        } else {
            AppDataUploadActivity.start();
        }
    }

    /**
     * Requests sub-categories for the picked id. The pick is not stored here; the category field
     * changes only in showCategory.
     */
    private void onCategorySelected(CategoryBean bean) {
        presenter.loadSubCategories(bean.getId());
    }

    /**
     * Forwards the trimmed total price, the coin config and the dialog's string argument to
     * confirmPaymentAndPublish; the dialog instance is unused.
     */
    private void onPaySelected(CharSequence totalPrice, AppPayDialog payDialog, AppCoinConfigBean
            coinConfigBean, String s) {
        presenter.confirmPaymentAndPublish(totalPrice.toString().trim(), coinConfigBean, s);

    }

    private void showCategory(CategoryBean bean) {
        category = bean;
        binding.tvCategory.setText(bean.getName());
    }

    /**
     * Same single-image flow as before: gallery with camera, a 1:1 crop that can be resized
     * freely, and compression, but with the click sound turned off.
     */
    private void pickAppLogo() {

        PictureCropParameterStyle cropParameterStyle = new PictureCropParameterStyle(
                ContextCompat.getColor(this, R.color.color_161824),
                ContextCompat.getColor(this, R.color.color_161824),
                Color.parseColor("#393a3e"),
                ContextCompat.getColor(this, R.color.white),
                true);
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxVideoSelectNum(0)
                .maxSelectNum(1)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .setPictureCropStyle(cropParameterStyle)
                .showCropFrame(true)
                .showCropGrid(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isOpenClickSound(false)
                .isDragFrame(false)
                .hideBottomControls(false)
                .isWeChatStyle(true)
                .isCamera(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (!ObjectUtils.isEmpty(result) && !ObjectUtils.isEmpty(result.get(0))) {
                            logoPath = result.get(0).getCompressPath();
                            Glide.with(binding.ivLogo).load(logoPath).into(binding.ivLogo);
                            // The border is added only after a successful pick, so the empty
                            // placeholder has none.
                            binding.ivLogo.setBorderWidth(SizeUtils.dp2px(2.0F));
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onCategoryClick(View view) {
        presenter.loadCategories();
    }

    private void onSaveClick(View view) {
        presenter.validateAndPublish();
    }

    private void onLogoClick(View view) {
        pickAppLogo();
    }

    private void setAppName(String name) {
        binding.tvAppName.setText(name);
    }

    private void onAppNameClick(View view) {
        InputAppNameDialog dialog = new InputAppNameDialog(this, binding.tvAppName.getText().toString().trim());
        dialog.setOnEditAppNameListener(this::setAppName);
        dialog.show();
    }

    private void setIntroduce(String introduce) {
        binding.tvAppIntroduce.setText(introduce);
    }

    private void onIntroduceClick(View view) {
        InputAppIntroduceDialog inputAppName = new InputAppIntroduceDialog(this, binding.tvAppIntroduce.getText().toString().trim());
        inputAppName.setOnEditAppIntroduceListener(this::setIntroduce);
        inputAppName.show();
    }

    @Override
    public void showCoinConfigs(List<AppCoinConfigBean> data) {

        // The exposure argument is 0 when no fragment value exists or its num equals 100, and
        // otherwise it is the num itself; for example num 100 gives 0 and num 50 gives 50. The
        // red-packet argument is 0 without an event, and otherwise its redbag money.
        // getExposureNum is called up to three times here, re-reading the current page each time.
        AppPayDialog dialog = new AppPayDialog(this, CreateAppEnums.PUBLISH, data,
                getExposureNum() == null || getExposureNum().getNum() == 100 ? 0 :
                        getExposureNum().getNum()
                , redPacketEvent == null ? 0 : redPacketEvent.getRedbagMoney());
        dialog.show();
        dialog.setListener(this::onPaySelected);
    }

    @Override
    public void showCategories(List<CategoryBean> categories) {
        AppCategoryDialog dialog = new AppCategoryDialog(this, categories);
        dialog.show();

        dialog.setOnSelectCategoryBeanListener(this::showCategory);
    }

    @Override
    public String getAppType() {
        return binding.tvAppIntroduce.getText().toString().trim();
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(this::onBackClick);
        // Opens a fixed usage-info page through the same preview route, in a new task.
        binding.tvUseInfo.setOnClickListener(v -> {
            ARouter.getInstance().build("/application_module/activityweb__app_preview")
                    .withString("KEY_WEB_URL", "http://203.0.113.10/app/#/pages/use" +
                            "-info/index")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        });
        binding.ivLogo.setOnClickListener(this::onLogoClick);
        binding.tvAppName.setOnClickListener(this::onAppNameClick);
        binding.tvAppIntroduce.setOnClickListener(this::onIntroduceClick);
        binding.tvAppUrl.setOnClickListener(this::onUrlClick);
        binding.tvPreview.setOnClickListener(this::onPreviewClick);
        binding.tvAppData.setOnClickListener(this::onLicenseClick);
        binding.tvCategory.setOnClickListener(this::onCategoryClick);
        // The publish button hands validation to the presenter through validateAndPublish.
        binding.tvPublish.setOnClickListener(this::onSaveClick);
    }

    /**
     * Returns the INTELLIGENT default from initListeners until onAccurateEvent replaces it; it is
     * null if read before initListeners.
     */
    @Override
    public PublishAccurateEvent getPublishAccurateEvent() {
        return accurateEvent;
    }


    @Override
    public void initListeners() {
        super.initListeners();

        // Adjust mode spreads the tabs across the width, and ViewPagerHelper keeps the indicator
        // and pager positions in sync.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new AppTabAdapter(binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);

        // Page order matters: index 0 is city and index 1 is hot, and getExposureNum relies on
        // that order.
        cityFragment = PopularizeFragment.newInstance(PopularizeEnums.CITY);
        hotFragment = PopularizeFragment.newInstance(PopularizeEnums.HOT);

        binding.viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), cityFragment, hotFragment));
        // Gives getPublishAccurateEvent a value before any EventBus event arrives.
        accurateEvent = new PublishAccurateEvent();
        accurateEvent.setAccurateType(PublishAccurateType.INTELLIGENT);
    }

    @Override
    public CategoryBean getCategory() {
        return category;
    }

    @Override
    public void showCategoryList(List<CategoryBean> categories) {
        AppCategoryDialog dialog = new AppCategoryDialog(this, categories);
        dialog.show();
        dialog.setOnSelectCategoryBeanListener(this::onCategorySelected);
    }

    @Override
    public String getAppDesc() {
        return binding.tvAppUrl.getText().toString().trim();
    }

    @Override
    public AppDataEvent getAppDataEvent() {
        return appDataEvent;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public AppPublishPresenter createPresenter() {
        return new AppPublishPresenter();
    }

    @Override
    public void onDataLoaded() {
        // Prompt to set a trade password. Only the button registered through setCancelListener has
        // an action, which routes to the pay-password screen.
        new AgilityDialog.Builder()
                .setTitle("提示")
                .setMessage("您还没有设置交易密码，请先设置交易密码")
                .setConfirmText("取消")
                .setCancelText("设置")
                .setCancelListener(v -> ARouter.getInstance().build("/user_module/activity_edit_pay_pwd").navigation())
                .build(this)
                .showDialog();
    }

    @Override
    public ActivityPublishAppBinding inflateBinding() {
        return ActivityPublishAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // Only an upload token is fetched; unlike the edit screen, nothing is loaded into the
        // form.
        super.initData();
        presenter.fetchUploadToken();
    }

    /**
     * Returns the pager's current page index, 0 for city and 1 for hot, rather than a stored
     * count.
     */
    @Override
    public int getExposureCount() {
        return binding.viewPager.getCurrentItem();
    }

    /**
     * Declared here but first assigned in initListeners, then replaced by onAccurateEvent.
     */
    private PublishAccurateEvent accurateEvent;

    /**
     * Stores the new targeting and passes it only to the hot tab; the city tab is not notified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccurateEvent(PublishAccurateEvent accurateEvent) {
        this.accurateEvent = accurateEvent;
        hotFragment.onAccurateTypeChanged(accurateEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: other request codes can reach this method, and a cancelled input
        // keeps the old link.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_WEB_URL) {
            String webUrl = data.getStringExtra("KEY_WEB_URL");
            binding.tvAppUrl.setText(webUrl);
        }
    }

    /**
     * Returns the same field as getPublishEvent.
     */
    @Override
    public PublishRedpacketEvent getRedPacketEvent() {
        return redPacketEvent;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppDataEvent(AppDataEvent appDataEvent) {
        this.appDataEvent = appDataEvent;
        // Any event without business images gets the ID label, even when its ID images are empty.
        if (ObjectUtils.isNotEmpty(appDataEvent.getBusinessImages())) {
            binding.tvAppData.setText("营业执照");
        } else {
            binding.tvAppData.setText("身份证");
        }
    }

    /**
     * Only stores the event. It is read by showCoinConfigs and returned by both red-packet
     * getters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(PublishRedpacketEvent redPacketEvent) {
        this.redPacketEvent = redPacketEvent;
    }

    @Override
    public AppExposureNumBean getExposureNum() {
        // Chooses the fragment by current page. Any index other than 0 or 1 yields null, which
        // showCoinConfigs treats as 0.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                return cityFragment.getExposureNum();
            case 1:
                return hotFragment.getExposureNum();
            default:
                return null;
        }
    }

    @Override
    public PublishRedpacketEvent getPublishEvent() {
        return redPacketEvent;
    }

    @Override
    public String getAppName() {
        return binding.tvAppName.getText().toString().trim();
    }

    @Override
    public String getAppLogo() {
        return logoPath;
    }

    /**
     * Closes the screen when the presenter reports that it has finished.
     */
    @Override
    public void onLoadFinished() {
        finish();
    }
}
