/*
 * Shows recommended videos, loaded page by page through RecommendVideoPresenter, in a vertical
 * list with pull-to-refresh and load-more. The page field links the refresh listener, which sets
 * it before each request, with showRecommendVideos, which reads it to replace or append rows. An
 * empty reply turns load-more off and, on page 1, shows an empty layout instead of the list. This
 * activity sets no click listeners on the rows.
 */
package com.fenvetro.chat.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.RecommedVideoBean;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.social.chat.databinding.ActivityHotBinding;
import app.friend.presenter.RecommendVideoPresenter;
import app.friend.contract.RecommendVideoView;
import chat.adapter.HotVideoAdapter;

import java.util.List;

public class HotActivity extends BaseMvpActivity<ActivityHotBinding, RecommendVideoPresenter> implements RecommendVideoView {

    private HotVideoAdapter adapter;
    /**
     * Page of the last request, starting at 1. showRecommendVideos uses it to choose setNewInstance
     * for the first page and addData for later ones.
     */
    private int page = 1;


    private View createEmptyView() {
        return View.inflate(this, R.layout.empty_data, null);
    }

    @Override
    public void finishRefresh() {
        // Only page 1 is cleared and given the empty layout; an empty later page keeps the rows
        // already shown.
        if (page == 1) {
            adapter.setNewInstance(null);
            adapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on, since an empty page may have disabled it, and restarts
                // from page 1 so the reply replaces the list.
                binding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                presenter.loadRecommendVideos(page);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before asking, so the reply for page 2 onwards is appended rather than
                // replacing the list.
                page++;
                presenter.loadRecommendVideos(page);
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        adapter = new HotVideoAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        super.initData();
        // The first request asks for page 1, whose rows go through setNewInstance.
        presenter.loadRecommendVideos(page);
    }

    @Override
    public RecommendVideoPresenter createPresenter() {
        return new RecommendVideoPresenter();
    }

    @Override
    public ActivityHotBinding inflateBinding() {
        return ActivityHotBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showRecommendVideos(List<RecommedVideoBean.RecordsBean> records) {
        // An empty reply stops paging until the next pull-to-refresh.
        if (records.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            finishRefresh();
            return;
        }
        if (page == 1) {
            adapter.setNewInstance(records);
        } else {
            adapter.addData(records);
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends both indicators, so whichever one the last request started stops.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
