/*
 * Shows a read-only preview of a red packet that start() passes in as a Serializable extra.
 * initListeners reads the extra and fills in the screen in order. It first sets the current user's
 * avatar and name. It then shows either a video cover with a play button (mimeType 1) or an image
 * banner whose taps open a full-screen viewer. Last come the description and the link row, whose
 * click target depends on appType. Any exception during this setup is caught and printed, so a
 * failure stops the remaining steps without closing the screen.
 */
package com.fenvetro.city.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.weiget.BannerView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.velradex.core.ui.activity.BaseActivity;

import com.app.city.databinding.ActivityReleaseRedPacketPreviewBinding;
import app.data.db.UserManager;
import app.helper.ApplicationNavigator;
import app.ui.image.ImageLoader;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ReleaseRedPacketPreviewActivity extends BaseActivity<ActivityReleaseRedPacketPreviewBinding> {

    private static final String TAG = "ReleaseRedPacketPreview";
    /**
     * Key under which start() writes the bean and initListeners reads it back; both sides must use
     * this same key.
     */
    public static final String EXTRA_RED_PACKET_PREVIEW = "KEY_DATA_RED_PACKET_PREVIEW";

    private RedPacketBean redPacketBean;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Only wired up on the mimeType 1 path, where the first url entry is taken as the video
     * address, so the url list must be non-empty.
     */
    private void onVideoClick(View v) {
        ARouter.getInstance()
                .build("/video_module/activity_simple_player")
                .withString("key_data_video_rul", redPacketBean.getUrl().get(0))
                .navigation();
    }

    /**
     * Used when appType is 0; both the application id and the link are handed to
     * ApplicationNavigator.
     */
    private void onAppDownloadClick(View view) {
        ApplicationNavigator.openWebUrl(redPacketBean.getApplicationId(), redPacketBean.getLink());
    }

    private void onWebPreviewClick(View view) {
        ARouter.getInstance().build("/application_module/activityweb__app_preview")
                .withString("KEY_WEB_URL", redPacketBean.getLink())
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation();
    }

    /**
     * Opens this screen with the bean in a Bundle; the bean is read back in initListeners, not in
     * initViews.
     */
    public static void start(RedPacketBean redPacketBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_RED_PACKET_PREVIEW, redPacketBean);
        ActivityUtils.startActivity(bundle, ReleaseRedPacketPreviewActivity.class);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.back.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        try {
            redPacketBean = (RedPacketBean) getIntent().getSerializableExtra(EXTRA_RED_PACKET_PREVIEW);
            UserBean userBean = UserManager.getInstance().getCurrentUser();
            ImageLoader.getInstance().load(binding.avatar, userBean.getAvatar());
            binding.nickname.setText(userBean.getDisplayName());
            String debug = "initViews mRedPacketBean.getVideoCover(): "+redPacketBean.getVideoCover();
            // mimeType 1 is treated as video; any other value builds the image banner from all url
            // entries.
            if (redPacketBean.getMimeType() == 1){
                ImageLoader.getInstance().load(binding.videoCover, redPacketBean.getUrl().get(0));
                binding.videoPlay.setOnClickListener(this::onVideoClick);
            } else {
                List<BannerView.BannerItem> bannerItems = new ArrayList<>();
                List<Object> urlStrings = new ArrayList<>();
                // Blank or whitespace-only entries are skipped in both lists together, so banner
                // positions match urlStrings indexes; for example ["a", " ", "b"] gives two items
                // at positions 0 and 1. A null entry would throw on trim and end the setup.
                for (int i = 0; i < redPacketBean.getUrl().size(); i++) {
                    String url = redPacketBean.getUrl().get(i).trim();
                    if (TextUtils.isEmpty(url)) continue;
                    bannerItems.add(new BannerView.BannerItem(url));
                    urlStrings.add(url);
                }
                binding.banner.setData(bannerItems);
                binding.banner.setOnItemClickListener(new BannerView.OnBannerItemClickListener(){
                    @Override
                    public void onItemClick(ImageView view, int position) {
                        new XPopup.Builder(ReleaseRedPacketPreviewActivity.this)
                                .asImageViewer(view,position,urlStrings,new OnSrcViewUpdateListener(){
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // Points the viewer back at the tapped banner view when
                                        // the page changes, so the close animation returns to it.
                                        popupView.updateSrcView(view);
                                    }
                                }, new SmartGlideImageLoader()).show();
                    }
                });
            }

            binding.description.setText(redPacketBean.getDesc());

            String appType = "initViews mRedPacketBean.getAppType(): "+ redPacketBean.getAppType();

            // The link row is hidden only when ObjectUtils.isEmpty holds for both the application
            // id and the link. Otherwise it is shown.
            if (ObjectUtils.isEmpty(redPacketBean.getApplicationId()) && ObjectUtils.isEmpty(redPacketBean.getLink())){
                binding.linkLayout.setVisibility(View.GONE);
            } else {
                binding.linkLayout.setVisibility(View.VISIBLE);
            }

            // appType 0 loads the packet's own logo and opens the app download target; any other
            // value shows a bundled link icon and opens the web preview.
            if (redPacketBean.getAppType() == 0){
                ImageLoader.getInstance().load(binding.linkLogo, redPacketBean.getLinkLogo());
                binding.linkLayout.setOnClickListener(this::onAppDownloadClick);
            } else {
                com.bumptech.glide.Glide.with(this).load(R.mipmap.ic_link_128).into(binding.linkLogo);
                binding.linkLayout.setOnClickListener(this::onWebPreviewClick);
            }
            binding.linkTitle.setText(redPacketBean.getLinkTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ActivityReleaseRedPacketPreviewBinding inflateBinding() {
        return ActivityReleaseRedPacketPreviewBinding.inflate(getLayoutInflater());
    }
}
