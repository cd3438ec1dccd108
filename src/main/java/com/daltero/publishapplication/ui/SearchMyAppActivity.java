/*
 * Searches apps by name and shows the results in a four-column grid, driven by AppSearchPresenter.
 * Typing reruns the search, pull-up loads the next page, and the presenter answers with setData
 * (replace), showMoreApps (append) or stopLoading. This screen has no selection or confirm step
 * and posts no event.
 */
package com.daltero.publishapplication.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenvetro.provider.bean.ApplicationBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import app.publish.ui.ActivitySearchMyAppBinding;
import app.select.presenter.AppSearchPresenter;
import app.publish.view.MoreAppView;
import app.publish.adapter.MoreAppAdapter;
import com.base.core.text.SimpleTextWatcher;

import java.util.List;

public class SearchMyAppActivity extends BaseMvpActivity<ActivitySearchMyAppBinding, AppSearchPresenter> implements MoreAppView {
    /**
     * Created in initListeners. Every presenter callback writes into it.
     */
    private MoreAppAdapter myAppAdapter;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The cancel text simply closes the screen. Nothing is reported back.
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Trimmed text is sent on each change, so a query made only of spaces becomes the
                // empty query.
                presenter.search(s.toString().trim());
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Refresh is disabled so that only the load-more gesture can trigger paging.
        binding.refreshLayout.setEnableRefresh(false);
        // Four items per row.
        binding.rvView.setLayoutManager(new GridLayoutManager(this, 4));
        myAppAdapter = new MoreAppAdapter();
        binding.rvView.setAdapter(myAppAdapter);
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter();
    }

    @Override
    public ActivitySearchMyAppBinding inflateBinding() {
        return ActivitySearchMyAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // An empty query gives the initial listing before any input.
        presenter.search("");
    }

    @Override
    public void setData(List<ApplicationBean> apps) {
        // Replaces the grid contents for a new search.
        myAppAdapter.setNewInstance(apps);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Stops the load-more footer once the presenter is done.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showMoreApps(List<ApplicationBean> apps) {
        // Appends the next page after the current items.
        myAppAdapter.addData(apps);
    }
}
