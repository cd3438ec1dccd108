/*
 * Plays a pageable list of videos, opening at a chosen position. launch packs a start index and a
 * count into the extras; initData reads them, with defaults 0 and 20, shows loading and asks the
 * presenter to refresh with that count. The fragment's end-of-list callback asks the presenter for
 * more, and the two view callbacks either append a page or replace the list and jump to
 * startIndex. startIndex is held in a field because it is read in initData but used only when the
 * list arrives.
 */
package com.fenvetro.video.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.modules.video.databinding.ActivityFollowPersonalPlayBinding;
import app.video.presenter.LatestVideosPresenter;
import app.video.contract.VideoRefreshView;
import app.video.fragment.VideoPagerFragment;

import java.util.List;

/**
 * 关注 - 视频
 */
public class FollowPersonalPlayActivity extends BaseMvpActivity<ActivityFollowPersonalPlayBinding, LatestVideosPresenter> implements VideoRefreshView {

    private int startIndex;

    private VideoPagerFragment videoFragment;

    @Override
    public void initListeners() {
        super.initListeners();
        videoFragment = VideoPagerFragment.newInstance(0);
        // When the fragment signals it needs more items, the request goes to presenter.loadMore
        // for the next page.
        videoFragment.setOnComVideoListListener(() -> loadMoreVideos());
        FragmentUtils.add(getSupportFragmentManager(), videoFragment, R.id.container);

        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public LatestVideosPresenter createPresenter() {
        return new LatestVideosPresenter();
    }

    @Override
    public ActivityFollowPersonalPlayBinding inflateBinding() {
        return ActivityFollowPersonalPlayBinding.inflate(getLayoutInflater());
    }

    private void loadMoreVideos() {
        presenter.loadMore();
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (ObjectUtils.isEmpty(intent)) {
            finish();
            return;
        }

        // Missing extras fall back to index 0 and count 20, so a plain start without launch still
        // loads a first page.
        startIndex = intent.getIntExtra("index", 0);
        int count = intent.getIntExtra("key_count", 20);
        showLoading();
        // For example launch(5, 30) leads to refreshVideos(30), and when that list arrives the
        // fragment jumps to position 5.
        presenter.refreshVideos(count);
    }

    @Override
    public void showRefreshedVideos(List<VideoBean> list) {
        // The presenter's loadMore lands here: the page is appended after the ones shown.
        if (videoFragment != null) {
            videoFragment.addVideos(list);
        }
    }

    @Override
    public void showMoreVideos(List<VideoBean> list) {
        // The presenter's refresh lands here: the first page replaces the list and playback jumps
        // to startIndex, the position passed to launch.
        if (videoFragment != null) {
            videoFragment.setVideos(list);
            videoFragment.selectVideo(startIndex);
        }
    }

    /**
     * Packs the start index and count under the same keys initData reads.
     */
    public static void launch(int startIndex, int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", startIndex);
        bundle.putInt("key_count", count);
        ActivityUtils.startActivity(bundle, FollowPersonalPlayActivity.class);
    }
}
