/*
 * Shows a single video detail inside a VideoPagerFragment. initListeners creates the fragment,
 * adds it to the container and wires the back and more buttons; initData reads the video id and
 * user code from the launching intent, shows loading and asks the presenter to load the detail.
 * The presenter's result reaches showVideoList, which hands the list to the fragment and starts at
 * the first item. The more dialog can delete the video, after which the screen closes.
 */
package com.fenvetro.video.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenvetro.provider.ui.dialog.DynamicDetailMoreDialog;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.modules.video.databinding.ActivityDynamicVideoDetailBinding;
import app.video.presenter.VideoDetailPresenter;
import app.video.contract.VideoListView;
import app.video.fragment.VideoPagerFragment;

import java.util.List;

/**
 * 动态详情 - 视频切换
 */
@Route(path = "/video_module/activity_dynamic_video_detail")
public class DynamicVideoDetailPlayActivity extends BaseMvpActivity<ActivityDynamicVideoDetailBinding, VideoDetailPresenter> implements VideoListView {

    private String videoId;
    private String userCode;
    private VideoPagerFragment videoFragment;

    private void onBackClicked(View view) {
        finish();
    }

    private void showMoreDialog(View view) {
        // Both the video id and user code must be non-empty; if the intent lacked either extra,
        // the more button does nothing.
        if (TextUtils.isEmpty(videoId) || TextUtils.isEmpty(userCode)) return;
        DynamicDetailMoreDialog dialog = new DynamicDetailMoreDialog(this, userCode, videoId);
        dialog.setOnClickListener(new DynamicDetailMoreDialog.ConfirmListener() {
            @Override
            public void onDeleted() {
                // Once the dialog reports the video deleted, there is nothing left to show, so the
                // detail screen closes.
                finish();
            }
        });
        dialog.showDialog();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        videoFragment = VideoPagerFragment.newInstance(1);
        FragmentUtils.add(getSupportFragmentManager(), videoFragment, R.id.container);

        binding.backButton.setOnClickListener(this::onBackClicked);
        binding.moreButton.setOnClickListener(this::showMoreDialog);
    }

    @Override
    public VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter();
    }

    @Override
    public ActivityDynamicVideoDetailBinding inflateBinding() {
        return ActivityDynamicVideoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showVideoList(List<VideoBean> list) {
        // If the fragment has not been created yet, the incoming list is dropped rather than
        // queued.
        if (videoFragment != null) {
            videoFragment.setVideos(list);
            // This screen always starts at position 0, unlike the other players, which jump to a
            // start index from the intent.
            videoFragment.selectVideo(0);
        }
    }

    @Override
    public String getTabTitle() {
        // The tab title is the video id read in initData, not a display title; it is null until
        // initData has run.
        return videoId;
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing intent closes the screen, and the return stops the extras from being read.
        if (ObjectUtils.isEmpty(intent)) {
            finish();
            return;
        }

        videoId = intent.getStringExtra("id");
        userCode = intent.getStringExtra("key_data_user_code");
        showLoading();
        presenter.loadVideoDetail();
    }

}
