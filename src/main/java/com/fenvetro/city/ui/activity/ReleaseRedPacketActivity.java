/*
 * Builds the screen for composing a red packet post: the user adds up to nine images or a single
 * video, writes a description of up to 200 characters, and can attach a promoted app or a titled
 * link before moving on to the payment screen. initListeners creates the media adapter, its
 * add-media footer, the picker dialog, both tab fragments and the pager. initViews then wires
 * clicks onto those objects, so it depends on initListeners having run first. Picked media arrive
 * through onActivityResult and EventBus events fill the app or link choice or restore an earlier
 * packet, all sharing mimeType, publishAppEvent and redPacketEvent. createRedPacketEvent gathers
 * this state into the event sent to the payment screen.
 */
package com.fenvetro.city.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.city.event.ReleaseRedPacketEvent;
import com.fenvetro.city.ui.dialog.RedPacketPictureSelectorDialog;
import com.fenvetro.city.ui.enums.ReleaseRedPacketStatus;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.ui.activity.BaseActivity;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.modules.city.databinding.ActivityReleaseRedPacketBinding;
import app.redpacket.adapter.MediaUploadAdapter;
import app.redpacket.adapter.TabNavigatorAdapter;
import app.redpacket.ui.PromoteAppFragment;
import app.redpacket.ui.LinkInputFragment;
import app.modules.common.ui.adapter.RedPacketPagerAdapter;
import app.common.util.ViewClickHelper;
import shared.module.common.engine.GlideImageEngine;
import com.fenvetro.provider.utils.LengthInputFilter;
import com.base.core.text.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/city_module/activity_release_red_packet")
public class ReleaseRedPacketActivity extends BaseActivity<ActivityReleaseRedPacketBinding>
        implements RedPacketPictureSelectorDialog.OnPictureSelectedListener {
    /**
     * MAX_MEDIA_COUNT caps both the image list and the gallery's selectable count. MAX_VIDEO_COUNT
     * of one means a video always replaces the whole list.
     */
    public static final int MAX_MEDIA_COUNT     = 9;
    public static final int MAX_VIDEO_COUNT     = 1;
    private static final int MAX_DESC_LENGTH    = 200;

    private PromoteAppFragment            applicationFragment;  // 推广应用
    private LinkInputFragment             urlFragment;          // 链接输入
    private MediaUploadAdapter            mediaAdapter;         // 图片/视频选择
    private RedPacketPictureSelectorDialog pictureSelectorDialog;
    private View                          footerView;
    private QMUILinearLayout              addImgLayout;
    private QMUILinearLayout              addVideoLayout;

    /**
     * Holds the MIME type of the first item in the last handled batch. It starts as an image type,
     * so before anything is picked the gallery allows the full MAX_VIDEO_COUNT of videos.
     */
    private String mimeType = "image/jpeg";
    /**
     * The current app or link choice, or null when none is attached; createRedPacketEvent reads it
     * through getPublishAppEvent.
     */
    private PublishAppEvent publishAppEvent;

    /**
     * Stays null until a restore event arrives or publish is pressed, when createRedPacketEvent
     * creates it as NEW.
     */
    private ReleaseRedPacketEvent redPacketEvent;

    @Override
    public ActivityReleaseRedPacketBinding inflateBinding() {
        return ActivityReleaseRedPacketBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void initViews() {
        super.initViews();
        // region返回退出编辑
        binding.ivBack.setOnClickListener(v -> this.showExitDialog(v));
        // 历史
        ViewClickHelper.setOnClick(binding.tvHistory, v -> {
            ActivityUtils.startActivity(HistoryReleaseRedPacketActivity.class);
        });
        // endregion

        // region添加图片/视频
        ViewClickHelper.setOnClick(footerView, v -> this.onAddMediaClick(v));
        // The delete icons of both image items and video items go to the same handler, which
        // removes the item at that adapter position.
        mediaAdapter.addChildClickViewIds(R.id.iv_img_delete, R.id.iv_video_delete);
        mediaAdapter.setOnItemChildClickListener((v, itemView, position) ->
                this.onMediaItemChildClick(v, itemView, position));
        // endregion

        // region描述输入
        binding.etDesc.setFilters(new InputFilter[]{new LengthInputFilter(this, "最多", "个字", MAX_DESC_LENGTH)});
        // The counter is rewritten after every edit, so 37 typed characters show as "37/200".
        binding.etDesc.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                binding.tvCount.setText(s.length() + "/" + MAX_DESC_LENGTH);
            }
        });
        // endregion

        // 下一步
        ViewClickHelper.setOnClick(binding.btnPublish, v -> this.onPublishClick(v));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mediaAdapter = new MediaUploadAdapter();

        // The footer is inflated with no parent because the adapter hosts it. It holds both
        // add-image and add-video entries, whose visibility handleSelectedMedia switches; while
        // the footer is attached, more media can be added.
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_red_packet_add_media_footer, null);
        addImgLayout = footerView.findViewById(R.id.ll_add_img);
        addVideoLayout = footerView.findViewById(R.id.ll_add_video);
        mediaAdapter.setFooterView(footerView);

        binding.rvMedia.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvMedia.setAdapter(mediaAdapter);

        pictureSelectorDialog = new RedPacketPictureSelectorDialog(this, this);

        applicationFragment = new PromoteAppFragment();
        urlFragment = new LinkInputFragment();
        binding.viewPager.setAdapter(new RedPacketPagerAdapter(getSupportFragmentManager(),
                applicationFragment, urlFragment));

        // magicIndicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        // With two pages, a limit of 2 keeps both fragments attached, so urlFragment can still be
        // read at publish time while the app tab is showing.
        binding.viewPager.setOffscreenPageLimit(2);
        commonNavigator.setAdapter(new TabNavigatorAdapter(binding.viewPager));
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator's selected tab and the pager's current page in step in both
        // directions.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * Clears the app choice and the app fragment's display together, so the stored state and the
     * screen agree.
     */
    public void resetPublishAppEvent() {
        this.publishAppEvent = null;
        applicationFragment.showSelectedApp(null);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both picker modes in onPictureSelected use request code 188, so camera and gallery
        // results go through the same path. Code 909 is also accepted here.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            // 图片或视频选择结果
            List<LocalMedia> selectedList = PictureSelector.obtainMultipleResult(data);
            handleSelectedMedia(selectedList);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppEvent(PublishAppEvent appEvent) {
        // The last event wins. Only the fragment that matches its type is refreshed, and the other
        // fragment keeps what it was showing.
        this.publishAppEvent = appEvent;
        switch (appEvent.getPublishAppType()) {
            case APPLICATION:
                applicationFragment.showSelectedApp(appEvent);
                break;
            case URL:
                urlFragment.fillFromEvent(appEvent);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedPacketEvent(ReleaseRedPacketEvent redPacketEvent) {
        // Restores a saved packet into the form. Media, description and link choice are each
        // replaced instead of merged with what is on screen.
        this.redPacketEvent = redPacketEvent;
        List<LocalMedia> filledMediaList = new ArrayList<>();
        RedPacketBean redPacketBean = this.redPacketEvent.getRedPacketBean();
        List<String> filledMediaUrls = redPacketBean.getUrl();
        // 填坑媒体
        if (redPacketBean.getMimeType() == 0) {
            // A video shown earlier may have removed the footer, so it is added back before images
            // are restored. The guard stops the footer from being added twice.
            if (mediaAdapter.getFooterLayoutCount() <= 0) {
                mediaAdapter.addFooterView(footerView);
            }
            for (int i = 0; i < filledMediaUrls.size(); i++) {
                LocalMedia filledMedia = new LocalMedia();
                // Images are rebuilt as LocalMedia with a fixed image type and the URL as compress
                // path, so handleSelectedMedia takes its image branch.
                filledMedia.setMimeType("image/jpeg");
                filledMedia.setCompressPath(filledMediaUrls.get(i));
                filledMediaList.add(filledMedia);
            }
        } else if (redPacketBean.getMimeType() == 1) {
            // The footer is dropped early when the list holds images below the cap; the video
            // branch of handleSelectedMedia removes it in any case once the video is added.
            if (mediaAdapter.getData().size() > 0 && mediaAdapter.getMediaKind() == 0
                && mediaAdapter.getData().size() < MAX_MEDIA_COUNT) {
                mediaAdapter.removeFooterView(footerView);
            }
            LocalMedia filledMedia = new LocalMedia();
            filledMedia.setMimeType("video/mp4");
            // Only the first URL is used, so a video packet is expected to carry at least one URL;
            // it is stored as the real path with a video MIME type.
            filledMedia.setRealPath(filledMediaUrls.get(0));
            filledMediaList.add(filledMedia);
        }
        // Clearing first makes the restored media replace the current list. Without it, the image
        // branch of handleSelectedMedia would append to the old items.
        if (mediaAdapter.getData().size() > 0) {
            mediaAdapter.getData().clear();
        }
        handleSelectedMedia(filledMediaList);

        // 填坑描述
        binding.etDesc.setText(redPacketBean.getDesc());

        // App type 0 means application and 1 means link, the same codes createRedPacketEvent
        // writes.
        int oldAppType = redPacketBean.getAppType();
        // 填坑分享链接
        if (!ObjectUtils.isNotEmpty(redPacketBean.getLink())) {
            // 没有分享链接
            this.publishAppEvent = null;
            // With no saved link, both fragments are cleared and publishAppEvent stays null, so
            // the new packet carries no link data.
            applicationFragment.showSelectedApp(null);
            urlFragment.fillFromEvent(this.publishAppEvent);
        } else {
            if (oldAppType == 0) {
                // 应用
                PublishAppEvent appEvent = new PublishAppEvent(PublishAppType.APPLICATION);
                // Rebuilds the application bean from the packet's flat link fields, the reverse of
                // createRedPacketEvent's APPLICATION branch.
                ApplicationBean applicationBean = new ApplicationBean();
                applicationBean.setApplicationId(redPacketBean.getApplicationId());
                applicationBean.setUrl(redPacketBean.getLink());
                applicationBean.setName(redPacketBean.getLinkTitle());
                applicationBean.setDesc(redPacketBean.getLinkDesc());
                applicationBean.setLogo(redPacketBean.getLinkLogo());
                appEvent.setApplicationBean(applicationBean);
                this.publishAppEvent = appEvent;
                applicationFragment.showSelectedApp(appEvent);
                urlFragment.fillFromEvent(null);
            } else if (oldAppType == 1) {
                // 链接
                PublishAppEvent appEvent = new PublishAppEvent(PublishAppType.URL);
                ApplicationBean applicationBean = new ApplicationBean();
                // For a link, the URL sits on the event itself and only the title goes into the
                // bean. The title is also set on the fragment directly.
                appEvent.setUrl(redPacketBean.getLink());
                applicationBean.setName(redPacketBean.getLinkTitle());
                appEvent.setApplicationBean(applicationBean);
                this.publishAppEvent = appEvent;
                urlFragment.fillFromEvent(appEvent);
                urlFragment.setTitle(redPacketBean.getLinkTitle());
                applicationFragment.showSelectedApp(null);
            }
        }
    }

    @Override
    public void onPictureSelected(int position) {
        // Position 0 opens the camera and 1 opens the gallery; any other position does nothing.
        switch (position) {
            case 0:
                // 拍照/录视频
                PictureSelector.create(ReleaseRedPacketActivity.this)
                        .openCamera(PictureMimeType.ofAll())
                        .isCompress(true)
                        .recordVideoSecond(2 * 60)
                        .recordVideoMinSecond(1)
                        .imageEngine(GlideImageEngine.getInstance())
                        .isUseCustomCamera(true)
                        .forResult(188);
                break;
            // Gallery limits come from what is already listed. With 4 images, maxSelectNum is 9 -
            // 4 = 5. When the current type is video and one is listed, maxVideoSelectNum is 1 - 1
            // = 0; otherwise it is 1.
            case 1:
                // 相册
                PictureSelector.create(ReleaseRedPacketActivity.this)
                        .openGallery(PictureMimeType.ofAll())
                        .isCompress(true)
                        .videoMaxSecond(2 * 60)
                        .videoMinSecond(1)
                        .maxVideoSelectNum((mimeType.startsWith("video")) ?
                                MAX_VIDEO_COUNT - mediaAdapter.getData().size() : MAX_VIDEO_COUNT)
                        .maxSelectNum(MAX_MEDIA_COUNT - mediaAdapter.getData().size())
                        .isWeChatStyle(true)    // 仿微信风格
                        .isCamera(false)        // 不带相机入口
                        .imageEngine(GlideImageEngine.getInstance())
                        .forResult(188);//结果回调onActivityResult code
                break;
            default:
                break;
        }
    }

    /**
     * 构建发布事件
     */
    private ReleaseRedPacketEvent createRedPacketEvent() {
        // No restore event has arrived, so a NEW event is created here and reused on later calls.
        if (this.redPacketEvent == null) {
            this.redPacketEvent = new ReleaseRedPacketEvent(ReleaseRedPacketStatus.NEW);
        }

        RedPacketBean newRedPacketBean = new RedPacketBean();
        // A fresh bean is built each time. Only a HISTORY packet copies over its video cover and
        // its size, which this screen never sets itself.
        if (this.redPacketEvent.getRedPacketStatus() == ReleaseRedPacketStatus.HISTORY) {
            RedPacketBean oldRedPacketBean = this.redPacketEvent.getRedPacketBean();
            // 拷贝视频封面数据
            newRedPacketBean.setVideoCover(oldRedPacketBean.getVideoCover());
            newRedPacketBean.setCoverWidth(oldRedPacketBean.getCoverWidth());
            newRedPacketBean.setCoverHeight(oldRedPacketBean.getCoverHeight());
        }
        newRedPacketBean.setUrl(this.mediaAdapter.getUploadPaths());
        newRedPacketBean.setMimeType(this.mediaAdapter.getMediaKind());

        // 填充描述
        newRedPacketBean.setDesc(binding.etDesc.getText().toString().trim());

        // 构建应用链接数据
        if (ObjectUtils.isNotEmpty(getPublishAppEvent())) {
            switch (getPublishAppEvent().getPublishAppType()) {
                case APPLICATION:
                    newRedPacketBean.setAppType(0);
                    newRedPacketBean.setApplicationId(getPublishAppEvent().getApplicationBean().getApplicationId());
                    newRedPacketBean.setLink(getPublishAppEvent().getApplicationBean().getUrl());
                    newRedPacketBean.setLinkTitle(getPublishAppEvent().getApplicationBean().getName());
                    newRedPacketBean.setLinkDesc(getPublishAppEvent().getApplicationBean().getDesc());
                    newRedPacketBean.setLinkLogo(getPublishAppEvent().getApplicationBean().getLogo());
                    break;
                case URL:
                    newRedPacketBean.setAppType(1);
                    newRedPacketBean.setLink(urlFragment.getUrlText());
                    newRedPacketBean.setLinkTitle(urlFragment.getTitleText());
                    break;
                default:
                    break;
            }
        }
        // The same event object is updated and returned, so pressing publish again rebuilds its
        // bean on that object.
        this.redPacketEvent.setRedPacketBean(newRedPacketBean);
        return this.redPacketEvent;
    }

    private PublishAppEvent getPublishAppEvent() {
        return publishAppEvent;
    }

    // region私有方法
    /**
     * 退出
     */
    private void onExitClick(View v) {
        this.finish();
    }

    /**
     * 展示退出对话框
     */
    private void showExitDialog(View v) {
        // Only the confirm button has a listener, and it finishes the activity; the cancel button
        // sets no action of its own here.
        new AgilityDialog.Builder()
                .setTitleVisible(false)
                .setMessage("小伙伴都在等你的红包哦! 你已完成了99% 距离发布成功只差一步,\n确定要放弃吗？")
                .setConfirmText("退出")
                .setConfirmVisible(true)
                .setCancelText("继续发布")
                .setConfirmListener(this::onExitClick)
                .build(this)
                .showDialog();
    }

    /**
     * 展示媒体不合要求的对话框
     */
    private void showMediaRequiredDialog() {
        // Only the cancel button is shown, and its empty listener sets no extra action.
        new AgilityDialog.Builder()
                .setTitleVisible(false)
                .setMessage("至少添加一个照片或者视频哦")
                .setConfirmText("取消")
                .setConfirmVisible(false)
                .setCancelText("知道了")
                .setCancelListener(v -> {
                })
                .build(this)
                .showDialog();
    }

    /**
     * 添加图片/视频点击
     */
    private void onAddMediaClick(View v) {
        pictureSelectorDialog.showSelector();
    }

    /**
     * 删除图片/视频
     */
    private void onMediaItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        mediaAdapter.removeAt(position);
        // Deleting always frees a slot, so the footer is added back if a full list or a video had
        // removed it.
        if (mediaAdapter.getFooterLayoutCount() <= 0) {
            mediaAdapter.addFooterView(footerView);
        }
    }

    /**
     * 处理选择的媒体
     */
    private void handleSelectedMedia(List<LocalMedia> selectedList) {
        // An empty batch changes nothing except the refresh at the end. The type is taken from the
        // first item only, so a batch is treated as all images or all video.
        if (selectedList.size() > 0) {
            mimeType = selectedList.get(0).getMimeType();
            if (mimeType.startsWith("image")) {
                mediaAdapter.addData(selectedList);
                addImgLayout.setVisibility(View.VISIBLE);
                addVideoLayout.setVisibility(View.GONE);
                // Images are appended, so 7 listed plus 2 picked makes 9 and the footer is removed
                // to block further adds.
                if (mediaAdapter.getData().size() >= MAX_MEDIA_COUNT) {
                    mediaAdapter.removeFooterView(footerView);
                }
            } else if (mimeType.startsWith("video")) {
                // A video replaces everything already listed, including images, and since the cap
                // is one the footer is removed right after.
                mediaAdapter.getData().clear();
                mediaAdapter.addData(selectedList);
                addImgLayout.setVisibility(View.GONE);
                addVideoLayout.setVisibility(View.VISIBLE);
                if (mediaAdapter.getData().size() >= MAX_VIDEO_COUNT) {
                    mediaAdapter.removeFooterView(footerView);
                }
            }
        }
        // A full refresh runs even for an empty batch, so direct changes to getData, such as the
        // clear in onRedPacketEvent, are shown.
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * 下一步
     */
    private void onPublishClick(View v) {
        // 校验参数是否合法
        if (ObjectUtils.isEmpty(mediaAdapter.getData())) {
            // 媒体为空
            this.showMediaRequiredDialog();
            return;
        }
        // Checks run in order: media first, then a description that is not blank after trimming,
        // then a link title whenever a link URL was typed.
        if (TextUtils.isEmpty(binding.etDesc.getText().toString().trim())) {
            showToast("请输入描述");
            return;
        }

        if (this.urlFragment != null && !TextUtils.isEmpty(urlFragment.getUrlText())
                && TextUtils.isEmpty(urlFragment.getTitleText())) {
            showToast("请输入链接标题");
            return;
        }

        // 跳入红包发布页
        Bundle bundle = new Bundle();
        // The built event is passed as a Serializable under the key "object" to the payment
        // activity.
        bundle.putSerializable("object", createRedPacketEvent());
        ActivityUtils.startActivity(bundle, ReleaseRedPacketPayActivity.class);
    }
    // endregion
}
