/*
 * Shows the current user's videos in a two-column grid, pages through them with pull-to-refresh
 * and load-more, and hands one chosen video back to the calling screen. The shared page field
 * links the flow: initData and onRefresh request page 1, onLoadMore requests the next page, and
 * showVideos reads page to replace or append the list. onPublishSuccess also reads page to decide
 * whether to show the empty view. initViews attaches listeners to adapter, which only
 * initListeners creates, so initViews depends on initListeners having run first. Tapping a cell's
 * check icon records selectedVideo. The confirm button returns that video's extras to the caller.
 */
package com.fenvetro.video.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.data.db.UserManager;
import app.common.widget.decoration.ItemDecorations;
import app.video.databinding.SelectVideoBinding;
import app.video.presenter.VideoListPresenter;
import app.video.contract.VideoRecommendView;
import app.video.adapter.SelectVideoAdapter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * desc   : 选择视频页面
 */

@Route(path = "/video_module/activity_select_video")
public class SelectVideoActivity extends BaseMvpActivity<SelectVideoBinding, VideoListPresenter> implements VideoRecommendView {

    /**
     * One-based number of the page last requested. It is reset to 1 on refresh and incremented on
     * load-more. showVideos and onPublishSuccess compare it with 1 to tell the first page from
     * later ones.
     */
    private int page = 1;

    /**
     * Code of the current user, returned by getTag and so passed to the play screen. It stays null
     * when there is no current user.
     */
    private String userCode;

    /**
     * Created in initListeners. Any use before that call dereferences null.
     */
    private SelectVideoAdapter adapter;

    /**
     * Video last marked through a check icon. Until one is marked it stays null, and confirm then
     * only shows a toast.
     */
    private VideoBean selectedVideo;

    /**
     * Inflated with no parent. onPublishSuccess uses it when the first page comes back empty.
     */
    private View createEmptyView() {
        return View.inflate(this, R.layout.empty_data, null);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Returns the picked video to the caller under the keys video_cover, video_cover_width,
     * video_cover_height and video_path. If ObjectUtils.isEmpty(selectedVideo) holds, it shows a toast and sets
     * no result.
     */
    private void onConfirmClick(View view) {
        if (ObjectUtils.isEmpty(selectedVideo)) {
            showToast("请选择视频");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("video_cover", selectedVideo.getCoverUrl());
        intent.putExtra("video_cover_width", selectedVideo.getCoverWidth());
        intent.putExtra("video_cover_height", selectedVideo.getCoverHeight());
        intent.putExtra("video_path", selectedVideo.getHref());
        // The result is set before finish so that the caller receives these extras with RESULT_OK.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more, which showVideos turns off after an empty page, so a
                // refreshed list can page forward again.
                binding.refresh.setEnableLoadMore(true);
                page = 1;
                presenter.loadVideos(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the request, so the response reaches showVideos with
                // page greater than 1 and is appended.
                page++;
                presenter.loadVideos(page);
            }
        });
        // Registers the check icon so that its taps go to the child-click listener, not the
        // whole-cell listener below.
        adapter.addChildClickViewIds(R.id.iv_check);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Takes the video at the tapped position from the adapter's data. It then hands
                // the position to the adapter and redraws every cell so the check state is
                // refreshed.
                selectedVideo = (VideoBean) adapter.getData().get(position);
                SelectVideoActivity.this.adapter.setSelectedPosition(position);
                SelectVideoActivity.this.adapter.notifyDataSetChanged();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // A tap elsewhere on a cell opens the play screen with the tapped index, the
                // number of loaded items and getTag(), which is userCode.
                PersonalVideoPlayActivity.startPersonalVideoPlay(i, adapter.getData().size(), getTag());
            }
        });

        binding.btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        UserBean userBean = UserManager.getInstance().getCurrentUser();
        // With no current user userCode stays null, but the adapter and RecyclerView are still set up.
        if (!ObjectUtils.isEmpty(userBean)) {
            userCode = userBean.getUserCode();
        }
        adapter = new SelectVideoAdapter();
        // Two columns scrolling vertically. The decoration adds 5 dp, converted to pixels, between
        // cells both ways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        binding.rvView.setLayoutManager(layoutManager);
        binding.rvView.addItemDecoration(new ItemDecorations.Builder(this).setColorResource(R.color.transparent).setHorizontalSpacing(SizeUtils.dp2px(5.0F)).setVerticalSpacing(SizeUtils.dp2px(5.0F)).build());
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // page is still 1 on this first load, so the response replaces the adapter data.
        presenter.loadVideos(page);
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public SelectVideoBinding inflateBinding() {
        return SelectVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showVideos(List<VideoBean> videos) {
        // An empty page means there is nothing more to load, so load-more is switched off. Page 1
        // goes to setNewInstance and later pages go to addData.
        if (videos.size() == 0) {
            binding.refresh.setEnableLoadMore(false);
            // Example: a refresh that returns no videos has page 1, so the list is cleared and the
            // empty view appears. An empty third page keeps the loaded items and only stops
            // load-more.
            onPublishSuccess();
        } else {
            if (page == 1) {
                adapter.setNewInstance(videos);
            } else {
                adapter.addData(videos);
            }
        }
    }

    @Override
    public void onPublishSuccess() {
        if (page == 1) {
            // Clearing the data to null leaves the adapter with no items, so the empty view set
            // next is what shows.
            adapter.setNewInstance(null);
            adapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finish calls are made because the same stopLoading ends either a refresh or a
        // load-more.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public String getTag() {
        // May return null when no user was found in initListeners.
        return userCode;
    }
}
