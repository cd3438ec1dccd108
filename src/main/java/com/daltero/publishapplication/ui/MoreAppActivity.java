/*
 * Paged grid of the user's apps, from which one is picked and posted as an APPLICATION
 * PublishAppEvent. The list type comes from the KEY_DATA int extra, read through getMaxCount, and
 * sets the title. The refresh layout drives paging by calling the presenter's refresh and
 * loadMore. Results arrive through showRecommendApps, which replaces the data, and showMyApps,
 * which appends to it. stopLoading then closes both indicators.
 */
package com.daltero.publishapplication.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.publish.adapter.SelectMoreAppAdapter;
import app.publish.ui.ActivityMoreAppBinding;
import app.publish.view.RecommendAppView;
import app.select.presenter.MyAppListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreAppActivity extends BaseMvpActivity<ActivityMoreAppBinding, MyAppListPresenter> implements RecommendAppView {
    /**
     * Type codes 1, 2 and 3, each one above the last; launchWithType stores one of them under
     * EXTRA_DATA_KEY.
     */
    public static final int TYPE_PUBLISHED = 1;
    public static final int TYPE_FAVORITE = TYPE_PUBLISHED + 1;
    public static final int TYPE_RECENT = TYPE_FAVORITE + 1;
    public static final String EXTRA_DATA_KEY = "KEY_DATA";
    private SelectMoreAppAdapter appAdapter;

    @Override
    public void initViews() {
        super.initViews();
        // getMaxCount returns the type extra, defaulting to TYPE_FAVORITE; a value outside 1 to 3
        // sets no title.
        int type = getMaxCount();
        switch (type) {
            case TYPE_PUBLISHED:
                binding.tvTitle.setText("我发布的应用");
                break;
            case TYPE_FAVORITE:
                binding.tvTitle.setText("我收藏的应用");
                break;
            case TYPE_RECENT:
                binding.tvTitle.setText("最近使用的应用");
                break;
        }
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.refresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadMore();
            }
        });
        binding.btnSubmit.setOnClickListener(this::onSelectClicked);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // appAdapter is first assigned here, so showRecommendApps, showMyApps and onSelectClicked
        // depend on initListeners having run.
        appAdapter = new SelectMoreAppAdapter();
        binding.rvAppList.setAdapter(appAdapter);
        binding.rvAppList.setLayoutManager(new GridLayoutManager(this, 4));
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSelectClicked(View view) {
        // With no selection a toast is shown and the screen stays open; nothing is posted.
        if (appAdapter.getSelectedApp() == null) {
            showToast("请选择应用");
            return;
        }
        PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
        event.setApplicationBean(appAdapter.getSelectedApp());
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public MyAppListPresenter createPresenter() {
        return new MyAppListPresenter();
    }

    @Override
    public ActivityMoreAppBinding inflateBinding() {
        return ActivityMoreAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh fires the refresh listener, so the first page loads through
        // presenter.refresh.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are closed because the same callback ends either a refresh or a
        // load-more.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public int getMaxCount() {
        return getIntent().getIntExtra(EXTRA_DATA_KEY, TYPE_FAVORITE);
    }

    @Override
    public void showRecommendApps(List<ApplicationBean> beans) {
        appAdapter.setNewData(beans);
    }

    @Override
    public void showMyApps(List<ApplicationBean> beans) {
        appAdapter.addData(beans);
    }

    /**
     * Static launcher that starts the screen with the type in its extras, under the key
     * getMaxCount reads.
     */
    public static void launchWithType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DATA_KEY, type);
        ActivityUtils.startActivity(bundle, MoreAppActivity.class);
    }
}
