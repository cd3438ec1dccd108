/*
 * Plays a user's pageable video list, opening at a chosen position. launch packs a start index, a
 * count and a user code; initData reads them, with defaults 0 and 20, shows loading and asks the
 * presenter to refresh with that count. The user code reaches the VideoFeedView contract through
 * getCategory. The fragment's end-of-list callback asks the presenter for another page, and the
 * two feed callbacks either append a page or replace the list and jump to startIndex.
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

import app.modules.video.databinding.ActivityPersonalLikePlayBinding;
import app.video.presenter.UserVideosPresenter;
import app.video.contract.VideoFeedView;
import app.video.fragment.VideoPagerFragment;

import java.util.List;

public class PersonalLikePlayActivity extends BaseMvpActivity<ActivityPersonalLikePlayBinding, UserVideosPresenter> implements VideoFeedView {

    private int startIndex;
    private VideoPagerFragment videoFragment;
    /**
     * Read from the intent in initData; null if the screen was started without the user-code
     * extra.
     */
    private String userCode;

    @Override
    public void initListeners() {
        super.initListeners();
        videoFragment = VideoPagerFragment.newInstance(0);
        // When the fragment signals it needs more items, the request goes to presenter.loadMore.
        videoFragment.setOnComVideoListListener(() -> loadMoreVideos());
        FragmentUtils.add(getSupportFragmentManager(), videoFragment, R.id.container);

        binding.backButton.setOnClickListener(this::onBackClicked);
    }


    @Override
    public UserVideosPresenter createPresenter() {
        return new UserVideosPresenter();
    }

    @Override
    public ActivityPersonalLikePlayBinding inflateBinding() {
        return ActivityPersonalLikePlayBinding.inflate(getLayoutInflater());
    }

    private void loadMoreVideos() {
        presenter.loadMore();
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Returns the user code, not a category name; it is the only way this class passes the user to
     * the VideoFeedView contract, and it is null before initData runs.
     */
    @Override
    public String getCategory() {
        return userCode;
    }

    @Override
    public void showFeedVideos(List<VideoBean> list) {
        // The presenter's loadMore lands here: the page is appended after the ones shown.
        if (videoFragment != null) {
            videoFragment.addVideos(list);
        }
    }

    @Override
    public void showMoreFeedVideos(List<VideoBean> list) {
        // The presenter's refresh lands here: the first page replaces the list and playback jumps
        // to startIndex, the position passed to launch.
        if (videoFragment != null) {
            videoFragment.setVideos(list);
            videoFragment.selectVideo(startIndex);
        }
    }


    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        if (ObjectUtils.isEmpty(intent)) {
            finish();
            return;
        }

        // Missing extras fall back to index 0 and count 20; the user code has no default.
        startIndex = intent.getIntExtra("index", 0);
        userCode = intent.getStringExtra("key_data_user_code");
        int count = intent.getIntExtra("key_count", 20);
        showLoading();
        // For example launch(3, 20, code) leads to refreshVideos(20) with getCategory returning
        // code, and playback opens at position 3 once that list arrives.
        presenter.refreshVideos(count);
    }


    /**
     * Packs the three extras under the same keys initData reads.
     */
    public static void launch(int startIndex, int count, String userCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", startIndex);
        bundle.putInt("key_count", count);
        bundle.putString("key_data_user_code", userCode);
        ActivityUtils.startActivity(bundle, PersonalLikePlayActivity.class);
    }
}
