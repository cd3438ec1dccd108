/*
 * Shows moments in a two-column staggered grid, loaded page by page through MomentsPresenter for
 * the current user's code, with pull-to-refresh and load-more. initListeners reads that code from
 * UserManager and creates the adapter, and initViews and initData both use them, so initListeners
 * has to run first. The refresh listener sets the page field before each request and showMoments
 * reads it to replace or append items. Tapping a moment only shows a please-wait message, and
 * tapping the avatar opens a profile screen.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.MomentsBean;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.social.chat.databinding.ActivityLoveBinding;
import app.friend.presenter.MomentsPresenter;
import app.friend.contract.MomentsView;
import chat.adapter.MomentsAdapter;
import app.data.db.UserManager;

import java.util.List;

public class LoveActivity extends BaseMvpActivity<ActivityLoveBinding, MomentsPresenter> implements MomentsView {

    private MomentsAdapter adapter;
    /**
     * Set in initListeners from the current user and sent unchanged with every page request.
     */
    private String userCode = "";
    /**
     * Page of the last request, starting at 1; showMoments reads it to replace items on page 1 and
     * append them after.
     */
    private int page = 1;

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more may have been switched off by an empty page, so a refresh turns it
                // back on before restarting at page 1.
                binding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                presenter.loadMoments(page, userCode);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so showMoments appends the reply, e.g. the third pull
                // asks for page 3.
                page++;
                presenter.loadMoments(page, userCode);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Item taps open no screen; they only show the please-wait string.
                showToastRes(R.string.please_wait);
            }
        });
        // Only the avatar view is registered, so child clicks come only from it.
        adapter.addChildClickViewIds(R.id.iv_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MomentsBean item = (MomentsBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getUserCode());
                // The moment's user code picks the route: the current user's own code opens the
                // personal home, any other code the other-person home, both with the code under
                // "id".
                if (UserManager.getInstance().isCurrentUserCode(item.getUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
                }
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // getCurrentUser() is used directly, so a current user must be present when this activity
        // sets up.
        userCode = UserManager.getInstance().getCurrentUser().getUserCode();
        adapter = new MomentsAdapter();
        // Two vertical columns; the staggered manager lets items of different heights sit without
        // aligning into rows.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The first request asks for page 1 with the user code set in initListeners.
        presenter.loadMoments(page, userCode);
    }

    @Override
    public MomentsPresenter createPresenter() {
        return new MomentsPresenter();
    }

    @Override
    public ActivityLoveBinding inflateBinding() {
        return ActivityLoveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showMoments(List<MomentsBean> moments) {
        if (moments.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            // Only page 1 is cleared, through setNewInstance(null), and unlike the message lists no empty view
            // is set. Later empty pages keep what is shown.
            if (page == 1) {
                adapter.setNewInstance(null);
            }
            return;
        }

        // Page 1 goes through setNewInstance and later pages through addData.
        if (page == 1) {
            adapter.setNewInstance(moments);
        } else {
            adapter.addData(moments);
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends both the refresh and the load-more indicator, so whichever the last request started
        // stops.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
