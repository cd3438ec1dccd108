/*
 * Plays one user's videos in a full-screen pager fragment, starting at a chosen position.
 * startPersonalVideoPlay packs the start index, page size and user code into the launch bundle,
 * and initData reads them back and asks the presenter for the first page. The presenter reads
 * getUserCode and answers through two callbacks. showMoreLiveVideos replaces the list and jumps to
 * the start index, while showLiveVideos appends a later page. The fragment's load-more callback
 * drives presenter.loadMore for further pages.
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

import app.video.contract.LiveVideoView;
import app.video.databinding.PersonalVideoBinding;
import app.video.fragment.VideoPagerFragment;
import app.video.presenter.MyVideosPresenter;

import java.util.List;

public class PersonalVideoPlayActivity extends BaseMvpActivity<PersonalVideoBinding, MyVideosPresenter> implements LiveVideoView {

    private String userCode;
    private VideoPagerFragment videoListFragment;
    private int startIndex;

    private void loadMoreVideos() {
        presenter.loadMore();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The keys here must match the ones initData reads: index, key_count and key_data_user_code.
     */
    public static void startPersonalVideoPlay(int startIndex, int loadNum, String userCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("index", startIndex);
        bundle.putInt("key_count", loadNum);
        bundle.putString("key_data_user_code", userCode);
        ActivityUtils.startActivity(bundle, PersonalVideoPlayActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        videoListFragment = VideoPagerFragment.newInstance(0);
        // When the pager fragment asks for more videos, the presenter's loadMore is called.
        videoListFragment.setOnComVideoListListener(this::loadMoreVideos);
        //添加ViewPager fragment
        FragmentUtils.add(getSupportFragmentManager(), videoListFragment, R.id.container);
        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void showMessage(String message) {
        // The message text is passed on as a video id, so the video with that id is removed from
        // the pager.
        videoListFragment.removeVideoById(message);
    }

    @Override
    public String getUserCode() {
        return userCode;
    }

    @Override
    public MyVideosPresenter createPresenter() {
        return new MyVideosPresenter();
    }

    @Override
    public PersonalVideoBinding inflateBinding() {
        return PersonalVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showLiveVideos(List<VideoBean> list) {
        // The presenter's loadMore lands here: the page is appended after the ones shown.
        if (videoListFragment != null) {
            videoListFragment.addVideos(list);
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
        // Missing extras fall back to index 0 and a page size of 20. userCode stays null if no
        // code was passed.
        startIndex = intent.getIntExtra("index", 0);
        userCode = intent.getStringExtra("key_data_user_code");
        int loadNum = intent.getIntExtra("key_count", 20);
        showLoading();
        presenter.refresh(loadNum);
    }

    @Override
    public void showMoreLiveVideos(List<VideoBean> list) {
        if (videoListFragment != null) {
            // The whole list is replaced first, then the pager jumps to the index given at launch.
            // For example, an index of 3 opens on the fourth video.
            videoListFragment.setVideos(list);
            //跳转到对应的位置
            videoListFragment.selectVideo(startIndex);
        }
    }
}
