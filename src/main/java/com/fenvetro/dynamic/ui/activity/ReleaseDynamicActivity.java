/*
 * Runs the screen for composing and publishing a post: trimmed text from two input fields, up to
 * nine images or a single video, an optional place and category, plus option pages held in two
 * fragments on a view pager. As the PublishView, it lets the presenter pull this state through
 * getters and calls back into dialogs, prompts, a loading popup and finish() on success. Adding
 * media goes from the footer to the picker dialog, then to onSelected, which starts a picker, and
 * then to onActivityResult, which fills the adapter. Events from the app, option and red-packet
 * modules arrive on the main thread, are stored here and are forwarded to the fragments.
 */
package com.fenvetro.dynamic.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicCoinConfigBean;
import com.fenvetro.dynamic.ui.dialog.AppPromotionNoNumDynamicDialog;
import com.fenvetro.dynamic.ui.dialog.CityDynamicNoNumberDialog;
import com.fenvetro.dynamic.ui.dialog.DynamicCategoryDialog;
import com.fenvetro.dynamic.ui.dialog.DynamicPayDialog;
import com.fenvetro.dynamic.ui.dialog.DynamicPictureSelectorDialog;
import com.fenvetro.dynamic.ui.dialog.SwitchUsualDynamicDialog;
import com.fenvetro.provider.bean.FbctNumBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.publishaccurate.event.PublishAccurateEvent;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.daltero.redpacket.event.PublishRedpacketEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.dynamic.binding.ReleaseDynamicBinding;
import app.dynamic.presenter.PublishDynamicPresenter;
import app.dynamic.view.PublishView;
import app.dynamic.adapter.DynamicTypeNavAdapter;
import app.dynamic.adapter.UploadMediaAdapter;
import app.feed.fragment.ReleaseAppFragment;
import app.feed.fragment.ReleaseOptionFragment;
import app.main.provider.ui.adapter.ReleasePagerAdapter;
import shared.module.common.engine.GlideImageEngine;
import app.common.util.ViewClickHelper;
import com.blankj.utilcode.util.ObjectUtils;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/dynamic_module/activity_release_dynamic")
public class ReleaseDynamicActivity extends BaseMvpActivity<ReleaseDynamicBinding, PublishDynamicPresenter> implements PublishView, DynamicPictureSelectorDialog.OnPictureSelectListener {

    /**
     * Caps the image count and sets the point at which the add-media footer is hidden. The gallery
     * selection limit is also derived from it.
     */
    public static final int MAX_PIC_COUNT = 9;
    /**
     * Only one video is allowed. Choosing a video clears any earlier media, and the footer hides
     * once the adapter holds one item.
     */
    public static final int MAX_VIDEO_COUNT = 1;
    /**
     * Request codes that onActivityResult uses to tell the video-selection screen and the address
     * search apart from the picker's own codes.
     */
    private static final int REQUEST_SELECT_VIDEO = 10006;
    private static final int REQUEST_SEARCH_ADDRESS = 10008;
    private QMUILinearLayout addImgLayout;
    private QMUILinearLayout addVideoLayout;
    private UploadMediaAdapter mediaAdapter;
    private DynamicPictureSelectorDialog pictureSelectorDialog;
    private View footerView;
    private PoiItem location;
    private String category;
    private PublishAppEvent appEvent;
    public PublishRedpacketEvent redPacketEvent;
    private PublishAccurateEvent accurateEvent;
    private ReleaseAppFragment appFragment;
    private ReleaseOptionFragment accurateFragment;
    /**
     * Holds the MIME type of the first item from the last picker result. onSelected uses it to
     * work out the remaining video quota. Its starting image type leaves the full video quota of
     * one for the first gallery open.
     */
    private String mimeType = "image/jpeg";//判断返回了怎么样的媒体数据
    private LoadingPopupView loadingView;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccurateEvent(PublishAccurateEvent event) {
        // The event is kept so that getAccurateEvent can return it to the presenter.
        // accurateFragment must already exist, because it is created in initListeners.
        accurateEvent = event;
        accurateFragment.showAccurateType(event);
    }

    @Override
    public PublishAccurateEvent getAccurateEvent() {
        return accurateEvent;
    }

    @Override
    public void reloadAccurateOptions() {
        accurateFragment.reloadPresenter();
    }

    /**
     * Clears the app event and has both fragments show the empty state. appEvent is already null
     * when passed on, so each fragment receives null.
     */
    public void clearEvents() {
        appEvent = null;
        appFragment.showPublishApp(null);
        accurateFragment.showPublishApp(appEvent);
    }

    @Override
    public void showAppPromotionNoNumberDialog() {
        AppPromotionNoNumDynamicDialog dialog = new AppPromotionNoNumDynamicDialog(this);
        dialog.setOnGotoUsualVideoListener(view -> gotoVideoTabFromAppPromotion());
        dialog.showPopup();
    }

    private void gotoVideoTabFromAppPromotion() {
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void showCityNoNumberDialog() {
        CityDynamicNoNumberDialog dialog = new CityDynamicNoNumberDialog(this);
        dialog.setOnGotoUsualVideoListener(view -> gotoVideoTabFromCity());
        dialog.showPopup();
    }

    private void gotoVideoTabFromCity() {
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public FbctNumBean getFbctNum() {
        FbctNumBean fbctNum;
        // Reads the current pager index. Index 0 gives null, and index 1 or any other index reads
        // the count from accurateFragment. For example, on tab 1 this returns
        // accurateFragment.getFbctNum().
        switch (getCurrentTab()) {
            case 0:
                fbctNum = null;
                break;
            case 1:
                fbctNum = accurateFragment.getFbctNum();
                break;
            default:
                fbctNum = accurateFragment.getFbctNum();
                break;
        }
        return fbctNum;
    }

    @Override
    public void dismissLoading() {
        // Nulling the field means the next showProgress builds a fresh popup instead of retitling
        // a dismissed one.
        if (loadingView != null) {
            loadingView.dismiss();
            loadingView = null;
        }
    }

    @Override
    public List<LocalMedia> getSelectedMedia() {
        // Returns the adapter's live list, which onActivityResult also clears and appends to in
        // place.
        return mediaAdapter.getData();
    }

    @Override
    public String getTitleText() {
        // Reads the etContent field, trimmed. getContentText reads etTitle. The presenter receives
        // them under these names.
        return binding.etContent.getText().toString().trim();
    }

    @Override
    public void initViews() {
        // footerView and mediaAdapter are dereferenced here but are created only in initListeners,
        // so that must run before this method.
        super.initViews();
        binding.ivBack.setOnClickListener(v -> showDiscardDialog());
        footerView.setOnClickListener(v -> onAddMediaClick());
        // Only these two delete icons are registered for child clicks, so onMediaItemChildClick
        // handles deletes alone.
        mediaAdapter.addChildClickViewIds(R.id.iv_img_delete, R.id.iv_video_delete);
        mediaAdapter.setOnItemChildClickListener((adapter, view, position) -> onMediaItemChildClick(adapter, view, position));
        binding.btnNotifyFriend.setOnClickListener(v -> onSubmitWaitClick());
        binding.btnAddTopic.setOnClickListener(v -> onPublishWaitClick());
        binding.llLocation.setOnClickListener(v -> openAddressSearch());
        binding.llClassify.setOnClickListener(v -> showCategoryDialog());
        binding.llWhoSee.setOnClickListener(v -> onSubmitClick());
        ViewClickHelper.onClick(binding.ivExplain, view -> {
            ARouter.getInstance().build("/application_module/activityweb__app_preview").withString("KEY_WEB_URL", "http://203.0.113.7/web/#/pages/explain/index").withBoolean("KEY_WEB_SHOW_NAV", false).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        });
        binding.btnRelease.setOnClickListener(v -> onPublishClick());
    }

    @Override
    public String getContentText() {//标题
        return binding.etTitle.getText().toString().trim();
    }

    @Override
    public void showCoinConfig(List<DynamicCoinConfigBean> configList) {
        // Both amounts fall back to 0 when absent: the count is 0 when getFbctNum is null, as on
        // tab 0, and the money is 0 when no red-packet event has arrived. The dialog's listener
        // passes the entered price, itself, the chosen config and the password on to the
        // presenter.
        DynamicPayDialog dynamicPayDialog = new DynamicPayDialog(this, configList, getFbctNum() == null ? 0 : getFbctNum().getNum(), redPacketEvent == null ? 0 : redPacketEvent.getRedbagMoney());
        dynamicPayDialog.setListener((price,pop,coinConfigBean,password)->{
            submitPayment(price,pop,coinConfigBean,password);
        });
        dynamicPayDialog.showPopup();
    }

    private void submitPayment(CharSequence price, DynamicPayDialog pop, DynamicCoinConfigBean coinConfigBean, String password) {
        // The presenter receives the dialog instance along with the values, so it can act on the
        // popup after verifying payment.
        presenter.verifyPaymentAndPublish(price.toString(), pop, coinConfigBean, password);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The adapter, footer and picker dialog are built here rather than in initViews, which
        // attaches listeners to them afterwards.
        mediaAdapter = new UploadMediaAdapter();
        // The footer carries two add buttons, one for images and one for video. onActivityResult
        // shows one and hides the other depending on which kind of media was picked.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_add_media_footer, null);
        addImgLayout = footerView.findViewById(R.id.ll_add_img);
        addVideoLayout = footerView.findViewById(R.id.ll_add_video);
        mediaAdapter.addFooterView(footerView);
        binding.rvView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvView.setAdapter(mediaAdapter);
        pictureSelectorDialog = new DynamicPictureSelectorDialog(this, this);
        setupViewPagerAndTabs();
    }

    private void setupViewPagerAndTabs() {
        appFragment = new ReleaseAppFragment();
        accurateFragment = new ReleaseOptionFragment();
        // The pager adapter receives both fragments. getFbctNum and the tab-switch dialogs rely on
        // index 1 being one of these pages.
        ReleasePagerAdapter adapter = new ReleasePagerAdapter(getSupportFragmentManager(), appFragment, accurateFragment);
        binding.viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        // A limit of 2 keeps both pages in memory while the user switches tabs. The event handlers
        // call methods on both fragments at any time.
        binding.viewPager.setOffscreenPageLimit(2);
        commonNavigator.setAdapter(new DynamicTypeNavAdapter(binding.viewPager));
        binding.indicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so that swipes and tab taps stay in step.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    @Override
    public PoiItem getPoiItem() {
        return location;
    }

    @Override
    public void onPublishSuccess() {
        // Closes the screen after the presenter reports a successful publish. Nothing is passed
        // back to the caller.
        finish();
    }

    public void selectTab(int type) {
        binding.viewPager.setCurrentItem(type);
    }

    @Override
    public void showRechargePrompt() {
        // Confirming opens the recharge screen. Cancelling does nothing, and the final false
        // argument is passed through to the builder.
        new com.lxj.xpopup.XPopup.Builder(this).asConfirm("提示", "余额不足，去充值？", "取消", "充值", new com.lxj.xpopup.interfaces.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ARouter.getInstance().build("/user_module/activity_recharge").navigation();
            }
        }, new com.lxj.xpopup.interfaces.OnCancelListener() {
            @Override
            public void onCancel() {
            }
        }, false).show();
    }

    @Override
    public String getCategoryId() {
        // Null until a category is picked, and after that the picked position as text.
        return category;
    }

    @Override
    public void showSwitchUsualDynamicDialog() {
        SwitchUsualDynamicDialog dialog = new SwitchUsualDynamicDialog(this);
        dialog.setOnSwitchUsualVideoListener(new SwitchUsualDynamicDialog.OnSwitchListener() {
            @Override
            public void onSwitchVideo() {
                // The video choice lets the presenter go on with its publish flow, while the image
                // choice only switches the pager to tab 1.
                presenter.onNextStep();
            }

            @Override
            public void onSwitchImage() {
                binding.viewPager.setCurrentItem(1);
            }
        });
        dialog.showPopup();
    }

    @Override
    public void showSetPayPasswordPrompt() {
        new com.lxj.xpopup.XPopup.Builder(this).asConfirm("提示", "您还没有设置交易密码，请先设置交易密码", "取消", "设置", new com.lxj.xpopup.interfaces.OnConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                // is_edit is false, so the password screen is opened to set a new password rather
                // than to change one.
                bundle.putBoolean("is_edit", false);
                ARouter.getInstance().build("/user_module/activity_edit_pay_pwd").with(bundle).navigation();
            }
        }, () -> {

        }, false).show();
    }

    @Override
    public PublishAppEvent getAppEvent() {
        return appEvent;
    }

    @Override
    public void showTooFewMediaTip() {
        // Only the cancel button is shown, labelled as an acknowledgement, and its listener does
        // nothing.
        new AgilityDialog.Builder()
                .setTitleVisible(false)
                .setMessage("至少添加两张照片或者视频哦")
                .setConfirmText("取消")
                .setConfirmVisible(false)
                .setCancelText("知道了")
                .setCancelListener(v -> {

                })
                .build(this)
                .showDialog();
    }

    @Override
    public int getCurrentTab() {
        return binding.viewPager.getCurrentItem();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Takes a View so it can serve as a click listener through a method reference in
     * showDiscardDialog.
     */
    private void closeActivity(View view) {
        finish();
    }

    @Override
    public PublishDynamicPresenter createPresenter() {
        return new PublishDynamicPresenter();
    }

    @Override
    public ReleaseDynamicBinding inflateBinding() {
        return ReleaseDynamicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Requests an upload token as soon as data loading begins, before the user has picked any
        // media.
        presenter.fetchUploadToken();
    }

    private void showDiscardDialog() {
        //显示dialog 提示用户：返回后，编辑的内容将不被保留，确认要返回吗？
        new AgilityDialog.Builder()
                .setTitleVisible(false)
                .setMessage("返回后，编辑的内容将不被保留，确认要返回吗？")
                .setConfirmText("取消")
                .setConfirmVisible(true)
                .setCancelText("确定")
                .setCancelListener(this::closeActivity)
                .build(this)
                .showDialog();
    }

    private void onSubmitClick() {
        showToastRes(R.string.please_wait);
        return;
    }

    private void onPublishClick() {//发布
        // Validation, the too-few-media tip, the no-number dialogs and the coin config all come
        // back from the presenter through the PublishView methods.
        presenter.checkAndPublish();
    }

    private void onAddMediaClick() {//添加媒体
        pictureSelectorDialog.showPopup();
    }

    /**
     * Only the delete icons registered in initViews reach here. The footer comes back once the
     * count drops below the image limit, so removing one of nine images shows it again.
     */
    private void onMediaItemChildClick(BaseQuickAdapter adapter, View view, int position) {//点击删除图片时
        // The footer is shown again only when the remaining count drops below nine. For example,
        // removing one of nine images leaves 8, and the footer returns.
        mediaAdapter.removeItem(position);
        if (mediaAdapter.getMediaCount() < MAX_PIC_COUNT) {
            mediaAdapter.showFooter(footerView);
        }
    }

    private void onSubmitWaitClick() {
        showToastRes(R.string.please_wait);
        return;
    }

    private void onPublishWaitClick() {
        showToastRes(R.string.please_wait);
        return;
    }

    private void openAddressSearch() {
        ARouter.getInstance().build("/video_module/activity_gd_search_address").navigation(this, REQUEST_SEARCH_ADDRESS);
    }

    private void showCategoryDialog() {
        DynamicCategoryDialog dynamicCategoryDialog = new DynamicCategoryDialog(this);
        dynamicCategoryDialog.setOnClickItemListener(new DynamicCategoryDialog.OnItemClickListener() {//选择分类
            @Override
            public void onItemClick(int pos, String name) {
                binding.tvClassify.setText(name);
                // The position is stored as text, so picking the third entry (pos 2) stores "2".
                category = String.valueOf(pos);
            }
        });
        dynamicCategoryDialog.showPopup();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the current media, location and footer are
        // left unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                case PictureConfig.REQUEST_CAMERA:
                    // The first item's MIME type decides how the whole batch is handled. An empty
                    // list changes no media but still triggers a refresh below.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);//图片、视频、音频选择结果回调
                    if (selectList.size() > 0) {
                        mimeType = selectList.get(0).getMimeType();
                        if (mimeType.startsWith("image")) {//说明返回的是图片
                            // Images are appended to what is already there. With 6 images present,
                            // adding 3 reaches 9 and hides the footer.
                            mediaAdapter.addMedia(selectList);//添加过来
                            addImgLayout.setVisibility(View.VISIBLE);
                            addVideoLayout.setVisibility(View.GONE);
                            if (mediaAdapter.getData().size() >= MAX_PIC_COUNT) {
                                mediaAdapter.hideFooter(footerView);
                            }
                        } else if (mimeType.startsWith("video")) {//说明返回的是视频
                            // A video replaces everything in the list. With one item left the
                            // count equals MAX_VIDEO_COUNT, so the footer is hidden.
                            mediaAdapter.getData().clear();//可选单个
                            mediaAdapter.addMedia(selectList);//添加过来
                            addImgLayout.setVisibility(View.GONE);
                            addVideoLayout.setVisibility(View.VISIBLE);
                            if (mediaAdapter.getData().size() >= MAX_VIDEO_COUNT) {
                                mediaAdapter.hideFooter(footerView);
                            }
                        }
                    }
                    mediaAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_SELECT_VIDEO://选择视频
                    List<LocalMedia> list = new ArrayList<>();
                    LocalMedia media = new LocalMedia();
                    // The video screen returns the path, the cover and the cover size as string
                    // extras. Integer.valueOf throws NumberFormatException if a size extra is
                    // missing or not numeric.
                    String coverPath = data.getStringExtra("video_cover");
                    String coverWidth = data.getStringExtra("video_cover_width");
                    String coverHeight = data.getStringExtra("video_cover_height");
                    media.setRealPath(data.getStringExtra("video_path"));
                    media.setCompressPath(coverPath);
                    media.setWidth(Integer.valueOf(coverWidth));
                    media.setHeight(Integer.valueOf(coverHeight));
                    // The media is built by hand with a type beginning with "video". The mimeType
                    // field itself is left unchanged here.
                    media.setMimeType("video_pond/mp4");
                    list.add(media);
                    mediaAdapter.getData().clear();//可选单个
                    mediaAdapter.addMedia(list);
                    addImgLayout.setVisibility(View.GONE);
                    addVideoLayout.setVisibility(View.VISIBLE);
                    if (mediaAdapter.getData().size() >= MAX_VIDEO_COUNT) {
                        mediaAdapter.hideFooter(footerView);
                    }
                    mediaAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_SEARCH_ADDRESS://搜索地址
                    PoiItem poiItem = data.getParcelableExtra("object");
                    // A null or empty result clears the location and shows the no-location label.
                    // Otherwise the place's title is shown.
                    if (ObjectUtils.isEmpty(poiItem)) {
                        location = null;
                        binding.tvLocation.setText("不显示定位");
                    } else {
                        location = poiItem;
                        binding.tvLocation.setText(poiItem.getTitle());
                    }
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(PublishAppEvent event) {
        // The event is stored for getAppEvent and pushed to both fragments. clearEvents undoes
        // this.
        appEvent = event;
        appFragment.showPublishApp(appEvent);
        accurateFragment.showPublishApp(appEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(PublishRedpacketEvent event) {
        // Read both by getRedPacketEvent and by showCoinConfig, which passes its money to the pay
        // dialog.
        redPacketEvent = event;
    }

    @Override
    public void onSelected(int type) {
        // Type 0 records through the camera, type 1 opens the gallery and type 2 routes to the
        // video-selection screen. Any other value does nothing.
        switch (type) {
            case 0://录制
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCompress(true)//是否压缩
                        .recordVideoSecond(120)//视频秒数录制
                        .recordVideoMinSecond(1)//视频最小秒数录制
                        .imageEngine(GlideImageEngine.create())
                        .isUseCustomCamera(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case 1://选择
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .isCompress(true)//是否压缩
                        .videoMaxSecond(120)//显示多少秒以内的视频
                        .videoMinSecond(1)//显示多少秒以上的视频
                        .maxVideoSelectNum(mimeType.startsWith("video") ? MAX_VIDEO_COUNT - mediaAdapter.getData().size() : MAX_VIDEO_COUNT)
                        .maxSelectNum(MAX_PIC_COUNT - mediaAdapter.getData().size())//选取数量
                        .isWeChatStyle(true)//可单独设置是否使用微信风格样式
                        .isCamera(false)
                        .imageEngine(GlideImageEngine.create())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case 2://短视频
                ARouter.getInstance().build("/video_module/activity_select_video").navigation(this, REQUEST_SELECT_VIDEO);
                break;
        }
    }

    @Override
    public void setLocation(AMapLocation location) {
        String adCode = location.getAdCode();
        // Runs only when an area code is present. Without one, any existing location and label are
        // kept. The district becomes the item's title, which is the text shown in the label.
        if (!TextUtils.isEmpty(adCode)) {
            LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
            this.location = new PoiItem("", point, location.getDistrict(), "");
            this.location.setAdCode(adCode);
            binding.tvLocation.setText(this.location.getTitle());
        }
    }

    @Override
    public PublishRedpacketEvent getRedPacketEvent() {
        return redPacketEvent;
    }

    @Override
    public void showProgress(String message) {
        // A finishing activity cannot host a new popup, so the request is dropped.
        if (isFinishing()) {
            return;
        }
        if (loadingView == null) {
            loadingView = new com.lxj.xpopup.XPopup.Builder(this).asLoading(message);
            // Turns off dismissal by outside taps and by the back key, so only dismissLoading
            // closes the popup.
            loadingView.popupInfo.isDismissOnTouchOutside = loadingView.popupInfo.isDismissOnBackPressed = Boolean.FALSE;
            loadingView.show();
        } else {
            if (loadingView != null) {
                // While a popup is already showing, only its title is updated, so repeated calls
                // reuse one popup.
                loadingView.setTitle(message);
            }
        }
    }
}
