/*
 * Searches apps by name in a four-column grid, and picks an app with a single tap, with no confirm
 * step. AppSearchPresenter runs a search with an empty query at start and again on every text
 * change, and loadMore runs on pull-up. It answers through setData (replace), showMoreApps
 * (append) and stopLoading. A tap posts a PublishAppEvent and finishes. SelectMyAppActivity and
 * SelectMyMoreAppActivity, which open this screen, subscribe to that event and close too.
 */
package com.daltero.publishapplication.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.app.publish.databinding.ActivitySelectSearchAppBinding;
import app.select.presenter.AppSearchPresenter;
import app.publish.adapter.SelectMyMoreAppAdapter;
import com.base.core.text.SimpleTextWatcher;
import app.publish.view.MoreAppView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectSearchAppActivity extends BaseMvpActivity<ActivitySelectSearchAppBinding, AppSearchPresenter> implements MoreAppView {

    /**
     * Created in initListeners. The presenter callbacks and the item click both use its data.
     */
    private SelectMyMoreAppAdapter searchAdapter;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Cancel only closes the screen. No event is posted.
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.etContent.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Runs a new search on each keystroke with the trimmed text, so leading or
                // trailing spaces never change the query.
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
        // Paging only moves forward through load-more. Pull-down refresh is off.
        binding.refreshLayout.setEnableRefresh(false);
        binding.rvApps.setLayoutManager(new GridLayoutManager(this, 4));
        searchAdapter = new SelectMyMoreAppAdapter();
        binding.rvApps.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, which is the latest search plus
                // any pages appended after it.
                ApplicationBean application = (ApplicationBean) adapter.getData().get(position);
                PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
                event.setApplicationBean(application);
                // This screen does not subscribe to the event, so it finishes itself right after
                // posting.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public AppSearchPresenter createPresenter() {
        return new AppSearchPresenter();
    }

    @Override
    public ActivitySelectSearchAppBinding inflateBinding() {
        return ActivitySelectSearchAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // The empty query lists apps before any input.
        presenter.search("");
    }

    @Override
    public void setData(List<ApplicationBean> apps) {
        // A new search replaces the grid contents.
        searchAdapter.setNewInstance(apps);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more footer animation once the presenter is done.
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showMoreApps(List<ApplicationBean> apps) {
        // Each further page is appended to the current results.
        searchAdapter.addData(apps);
    }
}
