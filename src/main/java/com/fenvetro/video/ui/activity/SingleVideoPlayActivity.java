/*
 * Hosts a VideoPagerFragment in the container view and fills it with videos that the presenter
 * loads. initData reads the "id" extra into userName, shows the loading state and starts
 * presenter.loadVideo(). getUserName exposes userName through the VideoCoverView contract. When
 * the list arrives in showCoverVideos, it goes to the fragment and the first video is selected.
 */
package com.fenvetro.video.ui.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.video.contract.VideoCoverView;
import app.video.databinding.SingleVideoPlayBinding;
import app.video.fragment.VideoPagerFragment;
import app.video.presenter.SingleVideoPresenter;

import java.util.List;

/**
 * Describe:单个视频播放
 */
@Route(path = "/video_module/activity_video_detail")
public class SingleVideoPlayActivity extends BaseMvpActivity<SingleVideoPlayBinding, SingleVideoPresenter> implements VideoCoverView {

    /**
     * Fragment that receives the loaded list. showCoverVideos skips the list while this is null.
     */
    private VideoPagerFragment videoFragment;

    private String userName;

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Reuses a fragment already in the container, such as one the fragment manager restored,
        // instead of stacking a second one over it.
        if (getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoPagerFragment) {
            videoFragment = (VideoPagerFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        } else {
            videoFragment = VideoPagerFragment.newInstance(0);
            FragmentUtils.add(getSupportFragmentManager(), videoFragment, R.id.container);
        }
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public SingleVideoPresenter createPresenter() {
        return new SingleVideoPresenter();
    }

    @Override
    public SingleVideoPlayBinding inflateBinding() {
        return SingleVideoPlayBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showCoverVideos(List<VideoBean> videos) {
        if (videoFragment != null) {
            videoFragment.setVideos(videos);
            // Index 0 is selected after setVideos, so the first loaded video is the one shown.
            videoFragment.selectVideo(0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without an intent there is no "id" to load by, so the screen closes before any request.
        if (ObjectUtils.isEmpty(intent)) {
            finish();
            return;
        }
        // userName may be null if the extra is absent. It is handed on unchanged through
        // getUserName.
        userName = intent.getStringExtra("id");
        // Loading is shown before the request starts.
        showLoading();
        presenter.loadVideo();
    }

    @Override
    public String getUserName() {
        return userName;
    }

}
