/*
 * Publishing screen for a recorded video. On start, initListeners reads the video path and either
 * transcodes it, with progress sent through a main-thread handler, or uses it as it is, so that
 * transcodedPath ends up as the output or the original. It then turns the video into a saved cover
 * image and a rounded cover bitmap and builds a three-tab pager of app, city and popularize
 * fragments. The presenter pulls its inputs through the getters (title, cover path, transcoded
 * path, POI, events, fbct count) and calls back into the dialog and prompt methods. EventBus
 * events are stored and passed on to the fragments, and on success the cover is posted and the
 * screen closes.
 */
package com.fenvetro.video.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenvetro.provider.bean.FbctNumBean;
import com.fenvetro.provider.event.VideoSuccessEvent;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoCoinConfigBean;
import com.fenvetro.video.ui.dialog.AppPopularizeNoNumDialog;
import com.fenvetro.video.ui.dialog.CityVideoNoNumberDialog;
import com.fenvetro.video.ui.dialog.SwitchUsualVideoDialog;
import com.fenvetro.video.ui.dialog.VideoPayDialog;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import app.config3.ui.adapter.ReleaseVideoPagerAdapter;
import app.util.FileUtils;
import shared.module.common.engine.GlideImageEngine;
import app.util.RandomUtils;
import app.video.adapter.VideoTabNavigatorAdapter;
import app.video.contract.ExposureFeedView;
import app.video.databinding.ReleaseVideoBinding;
import app.video.fragment.PublishMenuFragment;
import app.video.fragment.ReleaseVideoAltFragment;
import app.video.fragment.ReleaseVideoDefaultFragment;
import app.video.util.VideoPathUtils;
import app.video.presenter.PublishVideoPresenter;

import lib.display.DisplayUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseVideoActivity extends BaseMvpActivity<ReleaseVideoBinding, PublishVideoPresenter> implements ExposureFeedView {

    /**
     * Request code for the address search screen, matched again in onActivityResult.
     */
    private static final int REQUEST_SEARCH_ADDRESS = 10008;

    /**
     * Extra key: when true, initListeners starts a transcode. Otherwise the overlay is hidden and
     * the original path is used as the transcoded path.
     */
    public static final String IS_TRANSCODER_KEY = "KEY_IS_TRANSCODER";

    /**
     * The bitmap shown in the cover view. ImageSelectCallback replaces it, onPublishSuccess hands
     * it to subscribers, and onDestroy recycles it if it is still held.
     */
    private Bitmap coverBitmap;
    private String videoPath;
    /**
     * 压缩 视频名称
     */
    private String transcodedPath;

    /**
     * The chosen location, set by the address search result or by a location update. Null means no
     * location is attached.
     */
    private PoiItem poiItem;
    private PublishMenuFragment appFragment;
    private ReleaseVideoDefaultFragment cityFragment;
    private ReleaseVideoAltFragment popularizeFragment;
    /**
     * Kept in a field so that onDestroy can cancel a transcode that is still running.
     */
    private PLShortVideoTranscoder transcoder;
    /**
     * The last red packet event received. Its amount goes to the pay dialog, and 0 is used when no
     * event has arrived.
     */
    public PublishRedpacketEvent redPacketEvent;

    /**
     * 发布的应用
     */
    private PublishAppEvent appEvent;
    private PublishAccurateEvent accurateEvent;
    /**
     * The cover file path returned by getCoverImagePath. It is first the thumbnail saved in
     * initListeners, then the compressed path of any picked image.
     */
    private String imagePath;
    /**
     * A single loading popup that showProgress reuses until dismissLoading clears it.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Plays the original videoPath, not the transcoded output.
     */
    private void openSimplePlayer(View view) {
        ARouter.getInstance().build("/video_module/activity_simple_player")//
                .withString("key_data_video_rul", videoPath)//
                .navigation();
    }

    /**
     * Opens an image-only gallery that allows one pick and the camera. The result goes to
     * ImageSelectCallback, which swaps the cover.
     */
    private void openCoverPicker(View view) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .compress(true)
                .maxVideoSelectNum(0)// 视频最大选择数量
                .maxSelectNum(1)
                .isWeChatStyle(true)
                .isCamera(true)
                .imageEngine(GlideImageEngine.createGlideEngine())
                .forResult(new ImageSelectCallback(this));
    }

    /**
     * The chosen place comes back through onActivityResult under REQUEST_SEARCH_ADDRESS.
     */
    private void openAddressSearch(View view) {
        ARouter.getInstance().build("/video_module/activity_gd_search_address")
                .navigation(this, REQUEST_SEARCH_ADDRESS);
    }

    private void showPleaseWait(View view) {
        showToastRes(R.string.please_wait);
    }

    /**
     * Tab 0 first asks through the switch dialog: confirming publishes and cancelling moves to tab
     * 1. Every other tab publishes straight away.
     */
    private void onSubmitClick(View view) {
        if (getPageIndex() != 0) {
            presenter.publish();
        } else {
            showSwitchUsualVideoDialog();
        }
    }

    private void goToUsualVideoTab(View view) {
        binding.viewPager.setCurrentItem(1);
    }

    private void goToUsualVideoTabFromCity(View view) {
        binding.viewPager.setCurrentItem(1);
    }

    /**
     * The dialog is passed along with the password, so the presenter can act on that dialog once
     * it has checked the password.
     */
    private void requestPay(CharSequence password, VideoPayDialog payDialog, VideoCoinConfigBean bean, String configId) {
        presenter.checkPayPassword(password.toString(), payDialog, bean, configId);
    }

    /**
     * 开始转码
     *
     * @param videoPath 要转码的文件地址
     */
    private void startTranscode(String videoPath) {
        // The output goes to the transcode directory. The source size is read back from the
        // transcoder so that the output keeps the source resolution.
        String transcodeDir = VideoPathUtils.getTranscodeDir(this);
        // Output goes to the transcode directory. transcodedPath stays null until the save
        // ends; a failed save falls back to the original path.
        transcoder = new PLShortVideoTranscoder(this, videoPath, transcodeDir);
        //最大帧率
        transcoder.setMaxFrameRate(60);
        // A fixed bitrate of 3072000 (3000 × 1024). Only the bitrate and the 60 fps frame-rate cap
        // change the video.
        int video_bitrate = 3072000;
        int videoWidth = transcoder.getSrcWidth();
        int videoHeight = transcoder.getSrcHeight();
        // The bar's label is the raw value plus a percent sign, so a value of 42 shows as 42%.
        binding.progressBarVideoTranscoder.setQMUIProgressBarTextGenerator((progressBar, value, maxValue) -> value + "%");
        transcoder.transcode(videoWidth, videoHeight, video_bitrate, new PLVideoSaveListener() {

            @Override
            public void onSaveVideoSuccess(String file) {
                transcodedPath = file;
                // hideProgress touches views, so it is posted with runOnUiThread.
                runOnUiThread(this::hideProgress);
            }

            @Override
            public void onProgressUpdate(float percentage) {
                // The fraction is scaled and truncated, so 0.427 becomes 42. It travels as
                // msg.what to progressHandler, which sets the bar on the main thread.
                progressHandler.sendEmptyMessage((int) (percentage * 100));
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // Falls back to the original file, as when transcoding is skipped.
                transcodedPath = videoPath;
                runOnUiThread(this::hideProgress);
            }

            // A cancel, such as the one from onDestroy, leaves transcodedPath unchanged, which is
            // null if no save has finished.
            @Override
            public void onSaveVideoCanceled() {

            }

            // The bar and the shade are hidden together, which makes the screen usable again.
            private void hideProgress() {
                binding.progressBarVideoTranscoder.setVisibility(View.GONE);
                binding.progressShade.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Runs on the main looper, and msg.what carries the whole percent. The binding check guards
     * against messages that arrive while the binding is missing.
     */
    private Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {

            if (binding != null && binding.progressBarVideoTranscoder != null) {
                binding.progressBarVideoTranscoder.setProgress(msg.what);
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The page order is app, city, popularize. getFbctNum maps indexes 1 and 2 to the city and
     * popularize fragments, and getPageIndex 0 means the app tab, so the order matters.
     */
    private void initViewPager() {
        appFragment = new PublishMenuFragment();
        cityFragment = new ReleaseVideoDefaultFragment();
        popularizeFragment = new ReleaseVideoAltFragment();

        binding.viewPager.setAdapter(new ReleaseVideoPagerAdapter(getSupportFragmentManager()
                , appFragment
                , cityFragment
                , popularizeFragment));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setScrollPivotX(0.65f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new VideoTabNavigatorAdapter(binding.viewPager));
        binding.indicator.setNavigator(navigator);
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);

        // The screen opens on tab 1. With three pages, an offscreen limit of 3 keeps every page
        // created while the user switches tabs.
        binding.viewPager.setCurrentItem(1);
        binding.viewPager.setOffscreenPageLimit(3);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        showToastRes(R.string.please_wait);
    }

    private void onNextClick(View view) {
        showToastRes(R.string.please_wait);
    }

    @Override
    public void showAppPopularizeNoNumberDialog() {
        AppPopularizeNoNumDialog appPopularizeNoNumDialog = new AppPopularizeNoNumDialog(this);
        appPopularizeNoNumDialog.setOnGotoUsualVideoListener(this::goToUsualVideoTab);
        appPopularizeNoNumDialog.showPopup();
    }

    /**
     * The current pager tab: 0 is app, 1 is city, 2 is popularize.
     */
    @Override
    public int getPageIndex() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public String getCoverImagePath() {
        return imagePath;
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        // The notify-friend and add-topic buttons, and the sync checkbox below, only show the
        // please-wait toast.
        binding.btnNotifyFriend.setOnClickListener(this::onConfirmClick);
        binding.btnAddTopic.setOnClickListener(this::onNextClick);

        binding.ivVideoCover.setOnClickListener(this::openSimplePlayer);
        binding.btnSelectVideoCover.setOnClickListener(this::openCoverPicker);
        binding.tvLocation.setOnClickListener(this::openAddressSearch);
        binding.cbSync.setOnClickListener(this::showPleaseWait);
        binding.btnRelease.setOnClickListener(this::onSubmitClick);
        // Opens the explanation web page without a navigation bar, in a new task.
        binding.ivExplain.setOnClickListener(v -> {
            ARouter.getInstance().build("/application_module/activityweb__app_preview")
                    .withString("KEY_WEB_URL", "http://203.0.113.10/h5/#/pages/chitang-info/index")
                    .withBoolean("KEY_WEB_SHOW_NAV", false)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation();
        });
    }


    @Override
    public String getTitleText() {
        // The title is trimmed, so a title of only spaces comes back empty.
        return binding.etTitle.getText().toString().trim();
    }

    @Override
    public void showCoinConfig(List<VideoCoinConfigBean> list) {
        // The dialog gets the coin configs, the current tab's fbct count (0 when there is none, as
        // on tab 0) and the red packet amount (0 without an event).
        VideoPayDialog videocoinpaydialog = new VideoPayDialog(this, list
                , getFbctNum() == null ? 0 : getFbctNum().getNum()
                , redPacketEvent == null ? 0 : redPacketEvent.getRedbagMoney());
        videocoinpaydialog.setListener((password, payDialog, bean, configId) -> requestPay(password, payDialog, bean, configId));
        videocoinpaydialog.showPopup();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Without extras, videoPath stays null and so does transcodedPath.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            videoPath = bundle.getString("video_path");

            boolean isTranscoder = bundle.getBoolean(IS_TRANSCODER_KEY, false);
            if (isTranscoder) {
                //开始转码
                startTranscode(videoPath);
            } else {
                binding.progressBarVideoTranscoder.setVisibility(View.GONE);
                binding.progressShade.setVisibility(View.GONE);
                transcodedPath = videoPath;
            }
        }
        // The temporary file name is 10 random characters, then the current millis, then
        // img_cache.jpg. saveBitmap returns the path that is actually kept.
        imagePath = RandomUtils.randomString(10) + System.currentTimeMillis() + "img_cache" + ".jpg";
        //生成小图
        Bitmap bitmap = FileUtils.decodeBitmap(videoPath);
        imagePath = FileUtils.saveBitmap(imagePath, bitmap, this);
        // The unrounded bitmap is what gets saved. coverBitmap and the cover view hold the copy
        // rounded with a 10 dp radius.
        coverBitmap = FileUtils.roundBitmap(bitmap, DisplayUtils.dp2px(this, 10), 15);
        binding.ivVideoCover.setImageBitmap(coverBitmap);

        // The fragments exist only after this call. The event handlers, refreshPublishData,
        // getFbctNum and resetEvents all dereference them.
        initViewPager();
    }

    @Override
    public PoiItem getSelectedPoi() {
        return poiItem;
    }

    @Override
    public void onPublishSuccess() {
        EventBus.getDefault().post(new VideoSuccessEvent(coverBitmap));
        // Subscribers now hold the cover, so onDestroy must not recycle it.
        coverBitmap = null;
        finish();
    }

    @Override
    public void showRechargePrompt() {
        new XPopup.Builder(this)
                .asConfirm("提示", "余额不足，去充值？", "取消", "充值", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ARouter.getInstance().build("/user_module/activity_recharge")
                                .navigation();
                    }
                }, new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                }, false).show();
    }

    /**
     * Switches the pager to the given tab index, using the same 0, 1, 2 order as getPageIndex.
     */
    public void setCurrentTab(int index) {
        binding.viewPager.setCurrentItem(index);
    }

    /**
     * Confirming publishes from the current tab, and cancelling moves to tab 1.
     */
    public void showSwitchUsualVideoDialog() {
        SwitchUsualVideoDialog switchUsualVideoDialog = new SwitchUsualVideoDialog(this);
        switchUsualVideoDialog.setOnSwitchUsualVideoListener(new SwitchUsualVideoDialog.OnSwitchUsualVideoListener() {
            @Override
            public void onConfirm() {
                presenter.publish();
            }

            @Override
            public void onCancel() {
                binding.viewPager.setCurrentItem(1);
            }
        });
        switchUsualVideoDialog.showPopup();
    }

    @Override
    public void showSetPayPasswordPrompt() {
        new XPopup.Builder(this)
                .asConfirm("提示", "您还没有设置交易密码，请先设置交易密码", "取消",
                        "设置", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The password editor is opened with is_edit set to false.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("is_edit", false);
                                ARouter.getInstance().build("/user_module/activity_edit_pay_pwd")
                                        .with(bundle).navigation();
                            }
                        }, () -> {

                        }, false).show();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter loads the coin config id once the screen's data is initialised.
        presenter.loadCoinConfigId();
    }

    @Override
    public PublishAccurateEvent getAccurateEvent() {
        return accurateEvent;
    }

    @Override
    public void refreshPublishData() {
        // Both paid tabs reload their publish data.
        cityFragment.refreshPublishData();
        popularizeFragment.refreshPublishData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccurateEvent(PublishAccurateEvent accurateEvent) {
        this.accurateEvent = accurateEvent;
        cityFragment.onAccurateTypeChanged(accurateEvent);
        popularizeFragment.onAccurateTypeChanged(accurateEvent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled. An empty POI clears the location and shows
        // the no-location text.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_SEARCH_ADDRESS) {
                    PoiItem poiItem = data.getParcelableExtra("object");
                    if (ObjectUtils.isEmpty(poiItem)) {
                        this.poiItem = null;
                        binding.tvLocation.setText("不显示定位");
                    } else {
                        this.poiItem = poiItem;
                        binding.tvLocation.setText(poiItem.getTitle());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(PublishAppEvent appEvent) {
        this.appEvent = appEvent;
        appFragment.showPublishApp(appEvent);
        cityFragment.onPublishAppChanged(appEvent);
        popularizeFragment.onPublishAppChanged(appEvent);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismisses the loading popup and cancels any running transcode. The cover is recycled
        // unless onPublishSuccess already handed it off and nulled the field.
        super.onDestroy();
        dismissLoading();
        if (transcoder != null) {
            transcoder.cancelTranscode();
        }
        if (coverBitmap != null) {
            coverBitmap.recycle();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(PublishRedpacketEvent redPacketEvent) {
        // The event is only stored here. showCoinConfig and getRedpacketEvent read it later.
        this.redPacketEvent = redPacketEvent;
    }

    @Override
    public FbctNumBean getFbctNum() {
        // The count comes from the current tab's fragment. Tab 0 and any other index give null.
        int pageIndex = getPageIndex();
        switch (pageIndex) {
            case 1: {
                return cityFragment.getFbctNum();
            }
            case 2: {
                return popularizeFragment.getFbctNum();
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public void showCityNoNumberDialog() {
        CityVideoNoNumberDialog cityVideoNoNumberDialog = new CityVideoNoNumberDialog(this);
        cityVideoNoNumberDialog.setOnGotoUsualVideoListener(this::goToUsualVideoTabFromCity);
        cityVideoNoNumberDialog.showPopup();
    }

    /**
     * Clears the app selection and pushes null to all three fragments, the same path as
     * onAppEvent. The accurate and red packet events are kept.
     */
    public void resetEvents() {
        appEvent = null;
        appFragment.showPublishApp(appEvent);
        cityFragment.onPublishAppChanged(appEvent);
        popularizeFragment.onPublishAppChanged(appEvent);
    }

    @Override
    public PublishVideoPresenter createPresenter() {
        return new PublishVideoPresenter();
    }

    @Override
    public ReleaseVideoBinding inflateBinding() {
        return ReleaseVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void dismissLoading() {
        // Nulling the field makes the next showProgress build a new popup.
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    @Override
    public String getTranscodedPath() {
        return transcodedPath;
    }

    @Override
    public void onLocationUpdated(AMapLocation aMapLocation) {
        // Only locations with an adcode are used. The new POI is built from the coordinates, the
        // district and the adcode, and the label shows its title.
        if (!TextUtils.isEmpty(aMapLocation.getAdCode())) {
            LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            poiItem = new PoiItem("", latLonPoint, aMapLocation.getDistrict(), "");
            poiItem.setAdCode(aMapLocation.getAdCode());
            binding.tvLocation.setText(poiItem.getTitle());
        }
    }

    @Override
    public PublishRedpacketEvent getRedpacketEvent() {
        return redPacketEvent;
    }

    @Override
    public void showProgress(String text) {
        // No popup is created once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The first call builds and shows the popup. Later calls only change its title until
        // dismissLoading.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this)
                    .asLoading(text);
            // Back presses and outside touches cannot dismiss it. Only dismissLoading can.
            loadingPopup.popupInfo.isDismissOnBackPressed = loadingPopup.popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
            loadingPopup.show();
        } else if (loadingPopup != null) {
            loadingPopup.setTitle(text);
        }
    }

    @Override
    public PublishAppEvent getAppEvent() {
        return appEvent;
    }

    // Accessors for the gallery result callback
    void setImagePath(String imagePath) {
        // These package-private accessors serve ImageSelectCallback, which sets the path, reads it
        // back to decode the bitmap, and then shows that bitmap through the binding.
        this.imagePath = imagePath;
    }

    String getImagePath() {
        return imagePath;
    }

    void setCoverBitmap(Bitmap coverBitmap) {
        this.coverBitmap = coverBitmap;
    }

    Bitmap getCoverBitmap() {
        return coverBitmap;
    }

    ReleaseVideoBinding getBindingForImage() {
        return binding;
    }
}
