/*
 * Searches apps by name, lists the results vertically, and lets the user confirm one selected row
 * as the app to publish. AppSearchPresenter does the loading: the search runs once with an empty
 * query at start, then again on every text change, and loadMore runs on pull-up. The presenter
 * replies through setData, which replaces the list, showMoreApps, which appends a page, and
 * stopLoading. Confirming posts a PublishAppEvent, which also closes PublishAppMainActivity, and
 * then this screen finishes.
 */
package com.daltero.publishapplication.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.publish.ui.ActivitySearchAppBinding;
import app.select.presenter.AppSearchPresenter;
import app.publish.adapter.SelectMoreAppAdapter;
import app.publish.view.MoreAppView;
import com.base.core.text.SimpleTextWatcher;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchAppActivity extends BaseMvpActivity<ActivitySearchAppBinding, AppSearchPresenter> implements MoreAppView {

    /**
     * Holds both the result rows and the current selection. It is created in initListeners, so
     * confirm and the presenter callbacks depend on that having run.
     */
    private SelectMoreAppAdapter appAdapter;

    private void onCloseClick(View view) {
        finish();
    }

    private void onConfirmClick(View view) {
        // Nothing is selected, so the screen shows a toast and stays open.
        if (appAdapter.getSelectedApp() == null) {
            showToast("请选择应用");
            return;
        }
        PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
        event.setApplicationBean(appAdapter.getSelectedApp());
        // PublishAppMainActivity subscribes to this event and finishes, so the user does not land
        // back on the chooser.
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        binding.etAppName.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Every keystroke starts a fresh search. The text is trimmed, so "  mail " and
                // "mail" send the same query.
                presenter.search(s.toString().trim());
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        binding.btnSubmit.setOnClickListener(this::onConfirmClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Pull-down refresh is turned off. Only the load-more gesture is live, and the list is
        // refreshed by typing instead.
        binding.refreshLayout.setEnableRefresh(false);
        appAdapter = new SelectMoreAppAdapter();
        binding.rvApp.setAdapter(appAdapter);
        binding.rvApp.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter();
    }

    @Override
    public ActivitySearchAppBinding inflateBinding() {
        return ActivitySearchAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The empty query fills the list before the user types anything.
        presenter.search("");
    }

    @Override
    public void setData(List<ApplicationBean> apps) {
        // A new search replaces the whole list, which also drops any selection tied to the rows
        // that were there before.
        appAdapter.setNewInstance(apps);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more animation. Without this the footer spinner would keep showing after
        // the presenter finishes.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showMoreApps(List<ApplicationBean> apps) {
        // Load-more pages are appended after the rows already shown.
        appAdapter.addData(apps);
    }
}
