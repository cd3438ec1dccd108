/*
 * Screen for editing an application that is already published. It reads an id from the launching
 * intent, asks PublishAppPresenter to load that application and upload settings, and fills the
 * form from the result. The user can then change the logo, name, introduction, link, category and
 * licence data, and save or delete. The presenter pulls form state back through the view getters
 * and pushes results through callbacks such as showApplicationInfo, showCategoryList,
 * showCategories and showCoinConfigs. Licence data arrives as an EventBus AppDataEvent. The
 * delete, save and coming-soon buttons respond only after showApplicationInfo has run, because
 * their listeners are attached there.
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
import com.fenvetro.app.bean.CategoryBean;
import com.fenvetro.app.emuns.CreateAppEnums;
import com.fenvetro.app.event.AppDataEvent;
import com.fenvetro.app.ui.dialog.AppCategoryDialog;
import com.fenvetro.app.ui.dialog.AppPayDialog;
import com.fenvetro.app.ui.dialog.InputAppIntroduceDialog;
import com.fenvetro.app.ui.dialog.InputAppNameDialog;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.publishapplication.ui.InputUrlActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.binding.edit.ActivityEditAppBinding;
import app.presenter2.PublishAppPresenter;
import app.promote.AppCategoryView;
import shared.module.common.engine.GlideImageEngine;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reached by its ARouter path. The binding and presenter are handed to BaseMvpActivity through
 * inflateBinding and createPresenter.
 */
@Route(path = "/application_module/activity_edit_app")
public class EditAppActivity extends BaseMvpActivity<ActivityEditAppBinding, PublishAppPresenter> implements AppCategoryView {

    /**
     * Request code for InputUrlActivity. onActivityResult copies the returned link only when a
     * result carries this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE_WEB_URL = 1;
    /**
     * Compressed path of a newly picked logo. It stays null until the user picks an image, so
     * getAppLogo returns null when the existing logo is kept.
     */
    private String logoPath;
    /**
     * Application delivered to showApplicationInfo. It is null before that, and then
     * onLicenseClick falls back to the event or to an empty upload screen.
     */
    private ApplicationBean application;
    /**
     * Latest licence data received over EventBus. When set, it takes priority over the loaded
     * application's licence data in onLicenseClick.
     */
    private AppDataEvent appDataEvent;
    /**
     * Set only when an entry is picked in the dialog opened by showCategories. It is null until
     * then and is exposed through getCategory.
     */
    private CategoryBean category;
    /**
     * Read in initData before loadApplication is called, so getAppId already returns it by the
     * time that load starts.
     */
    private String appId;

    private void onCategoryClick(View view) {
        presenter.loadCategories();
    }

    private void deleteApp(View view) {
        presenter.deleteApplication();
    }

    /**
     * Confirmation dialog whose confirm button calls deleteApp. It is reachable only after
     * showApplicationInfo wires it to the delete button.
     */
    private void showDeleteDialog(View view) {
        new AgilityDialog.Builder()
                .setTitle("提示")
                .setMessage("是否删除该应用")
                .setConfirmText("是")
                .setConfirmListener(this::deleteApp)
                .setCancelText("否")
                .build(this)
                .showDialog();
    }


    private void onSaveClick(View view) {
        presenter.validateAndSave();
    }

    private void showComingSoon(View view) {
        showToast("敬请期待");
    }

    /**
     * Handler for the dialog opened by showCategoryList. It requests sub-categories for the picked
     * id but does not store the pick; the category field changes only in showCategory.
     */
    private void onCategorySelected(CategoryBean bean) {
        presenter.loadSubCategories(bean.getId());
    }

    /**
     * Listener for AppPayDialog. It forwards the trimmed total price, the chosen coin config and
     * the dialog's string argument to confirmPayment; the dialog instance itself is not used.
     */
    private void onPaySelected(CharSequence totalPrice, AppPayDialog payDialog, AppCoinConfigBean
            coinConfigBean, String s) {
        presenter.confirmPayment(totalPrice.toString().trim(), coinConfigBean, s);
    }

    /**
     * Stores the pick for getCategory as well as showing its name; the label text alone would not
     * be read back.
     */
    private void showCategory(CategoryBean bean) {
        category = bean;
        binding.tvCategory.setText(bean.getName());
    }

    /**
     * Opens the gallery, with camera, for a single image. The image is cropped to a 1:1 start
     * ratio that free-style cropping still lets the user resize, then compressed, and the crop
     * screen is coloured with the style built above.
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
                .isOpenClickSound(true)
                .isDragFrame(false)
                .hideBottomControls(false)
                .isWeChatStyle(true)
                .isCamera(true)
                .loadImageEngine(GlideImageEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first item is used. The checks skip a null or empty list and a
                        // null first element, leaving the current logo as it was.
                        if (!ObjectUtils.isEmpty(result) && !ObjectUtils.isEmpty(result.get(0))) {
                            // Uses the compressed path because compress(true) was requested; this
                            // is the value getAppLogo returns.
                            logoPath = result.get(0).getCompressPath();
                            Glide.with(binding.ivLogo).load(logoPath).into(binding.ivLogo);
                        }
                    }

                    // Cancelling leaves logoPath and the shown logo unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onLogoClick(View view) {
        pickAppLogo();
    }

    private void setAppName(String name) {
        binding.tvAppName.setText(name);
    }

    /**
     * Pre-fills the dialog with the trimmed current name; the entered value comes back through
     * setAppName.
     */
    private void onAppNameClick(View view) {
        InputAppNameDialog dialog = new InputAppNameDialog(this, binding.tvAppName.getText().toString().trim());
        dialog.setOnEditAppNameListener(this::setAppName);
        dialog.show();
    }

    private void setIntroduce(String introduce) {
        binding.tvAppIntroduce.setText(introduce);
    }

    /**
     * Same flow as the name dialog: it is pre-filled with the trimmed introduction and the result
     * is written back through setIntroduce.
     */
    private void onIntroduceClick(View view) {
        InputAppIntroduceDialog inputAppName = new InputAppIntroduceDialog(this, binding.tvAppIntroduce.getText().toString().trim());
        inputAppName.setOnEditAppIntroduceListener(this::setIntroduce);
        inputAppName.show();
    }

    /**
     * Sends the current trimmed link under KEY_WEB_URL; the edited link comes back in
     * onActivityResult with REQUEST_CODE_WEB_URL.
     */
    private void onUrlClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_WEB_URL", binding.tvAppUrl.getText().toString().trim());
        ActivityUtils.startActivityForResult(bundle, this, InputUrlActivity.class, REQUEST_CODE_WEB_URL);
    }

    /**
     * An empty link only shows a toast. Otherwise the preview route opens in a new task with the
     * trimmed link.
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
     * Pre-fills the upload screen from the newest source: first an AppDataEvent received on this
     * screen, then the loaded application, and otherwise it opens empty.
     */
    private void onLicenseClick(View view) {
        if (appDataEvent != null) {
            AppDataUploadActivity.startWithData(appDataEvent.getBusinessImages(), appDataEvent.getIdentityFront(),
                    appDataEvent.getIdentityBack());
        } else if (application != null) {
            AppDataUploadActivity.startWithData(application.getBusinessImages(), application.getIdentityFront(),
                    application.getIdentityBack());
        } else {
            AppDataUploadActivity.start();
        }
    }

    /**
     * Opens the pay dialog in EDIT mode with both trailing numeric arguments fixed at 0. The
     * listener is attached right after show, and the choice is handled by onPaySelected.
     */
    @Override
    public void showCoinConfigs(List<AppCoinConfigBean> data) {
        AppPayDialog dialog = new AppPayDialog(this, CreateAppEnums.EDIT, data, 0, 0);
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

    /**
     * Wires only the handlers that work before any data is loaded; delete, save and coming-soon
     * are wired in showApplicationInfo.
     */
    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivLogo.setOnClickListener(this::onLogoClick);
        binding.tvAppName.setOnClickListener(this::onAppNameClick);
        binding.tvAppIntroduce.setOnClickListener(this::onIntroduceClick);
        binding.tvAppUrl.setOnClickListener(this::onUrlClick);
        binding.tvPreview.setOnClickListener(this::onPreviewClick);
        binding.tvAppData.setOnClickListener(this::onLicenseClick);
        binding.tvCategory.setOnClickListener(this::onCategoryClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A fixed 2 dp border, converted to pixels for the current screen density.
        binding.ivLogo.setBorderWidth(SizeUtils.dp2px(2.0F));
    }

    @Override
    public ApplicationBean getApplicationBean() {
        return application;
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
    public PublishAppPresenter createPresenter() {
        return new PublishAppPresenter();
    }

    /**
     * Prompt to set a trade password. Only the button registered through setCancelListener has an
     * action, which routes to the pay-password screen.
     */
    @Override
    public void onDataLoaded() {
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
    public ActivityEditAppBinding inflateBinding() {
        return ActivityEditAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        // The id is read before the two presenter loads so that getAppId is ready when they run.
        super.initData();
        appId = getIntent().getStringExtra("key_applicaiton_id");
        presenter.loadApplication();
        presenter.loadUploadDir();
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public void onLoadFinished() {
        finish();
    }

    /**
     * Stores the application for getApplicationBean and onLicenseClick, then fills every form
     * field from it.
     */
    @Override
    public void showApplicationInfo(ApplicationBean application) {
        this.application = application;
        // The status view is made visible only for status 3 and is never hidden again in this
        // method.
        if (application.getStatus() == 3) {
            binding.tvStatus.setVisibility(View.VISIBLE);
        }
        // Shows the remote logo without touching logoPath, so an unchanged logo is still reported
        // as null by getAppLogo.
        Glide.with(this).load(application.getLogo()).into(binding.ivLogo);
        binding.tvAppName.setText(application.getName());
        binding.tvAppIntroduce.setText(application.getDesc());
        binding.tvAppUrl.setText(application.getUrl());
        binding.tvCategory.setText(application.getCategoryName());

        // Business images win. The ID label is used only when both the front and back images are
        // present; otherwise the layout's default text stays.
        if (ObjectUtils.isNotEmpty(application.getBusinessImages())) {
            binding.tvAppData.setText("营业执照");
        } else if (ObjectUtils.isNotEmpty(application.getIdentityFront()) && ObjectUtils.isNotEmpty(application.getIdentityBack())) {
            binding.tvAppData.setText("身份证");
        }
        // Attached only here, so these buttons do nothing until the application has loaded.
        binding.tvDelete.setOnClickListener(this::showDeleteDialog);
        binding.tvSave.setOnClickListener(this::onSaveClick);
        binding.tvComingSoon.setOnClickListener(this::showComingSoon);
    }

    /**
     * Delivered on the main thread, so views can be updated directly; isEventBusEnabled returns
     * true for this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppDataEvent(AppDataEvent appDataEvent) {
        this.appDataEvent = appDataEvent;
        // Unlike showApplicationInfo, any event without business images gets the ID label, even
        // when its ID images are empty.
        if (ObjectUtils.isNotEmpty(appDataEvent.getBusinessImages())) {
            binding.tvAppData.setText("营业执照");
        } else {
            binding.tvAppData.setText("身份证");
        }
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

    @Override
    public String getAppName() {
        return binding.tvAppName.getText().toString().trim();
    }

    /**
     * Null unless a new logo was picked on this screen.
     */
    @Override
    public String getAppLogo() {
        return logoPath;
    }


}
