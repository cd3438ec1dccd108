/*
 * Shows the full, paged list of apps in one category: published, recent or collected. The category
 * is passed in the key_type extra by openWithType and read back by getMaxCount, which also chooses
 * the title. MoreAppListPresenter does the loading: pull-down calls refresh, answered by
 * showRecommendApps (replace), and pull-up calls loadMore, answered by showMyApps (append).
 * stopLoading ends whichever animation is running. Tapping an app posts a PublishAppEvent and
 * finishes, and the event also closes SelectMyAppActivity.
 */
package com.daltero.publishapplication.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.enums.PublishAppType;
import com.daltero.publishapplication.event.PublishAppEvent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.app.publish.databinding.ActivitySelectMyMoreAppBinding;
import app.select.presenter.MoreAppListPresenter;
import app.publish.adapter.SelectMyMoreAppAdapter;
import app.publish.view.MyAppView;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectMyMoreAppActivity extends BaseMvpActivity<ActivitySelectMyMoreAppBinding, MoreAppListPresenter> implements MyAppView {
    /**
     * Category values carried in key_type. 1 is also the default when the extra is missing.
     */
    public static final int TYPE_PUBLISHED = 1;
    public static final int TYPE_RECENT = 2;
    public static final int TYPE_COLLECTED = 3;
    private SelectMyMoreAppAdapter moreAppAdapter;

    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Starts the screen with the category in a Bundle. The key must match the one getMaxCount
     * reads.
     */
    public static void openWithType(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        ActivityUtils.startActivity(bundle, SelectMyMoreAppActivity.class);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        binding.llSearch.setOnClickListener(view -> ActivityUtils.startActivity(SelectSearchAppActivity.class));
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
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The category from the intent. A value other than 1 to 3 matches no case, so the layout's
        // default title stays.
        int type= getMaxCount();
        switch (type) {
            case TYPE_PUBLISHED:
                binding.tvTitle.setText("我发布的应用");
                break;
            case TYPE_RECENT:
                binding.tvTitle.setText("最近使用的应用");
                break;
            case TYPE_COLLECTED:
                binding.tvTitle.setText("我收藏的应用");
                break;
        }
        binding.rvApps.setLayoutManager(new GridLayoutManager(this, 4));
        moreAppAdapter = new SelectMyMoreAppAdapter();
        binding.rvApps.setAdapter(moreAppAdapter);
        moreAppAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, which is everything refreshed
                // plus every page appended so far.
                ApplicationBean application = (ApplicationBean) adapter.getData().get(position);
                PublishAppEvent event = new PublishAppEvent(PublishAppType.APPLICATION);
                event.setApplicationBean(application);
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    public MoreAppListPresenter createPresenter() {
        return new MoreAppListPresenter();
    }

    @Override
    public ActivitySelectMyMoreAppBinding inflateBinding() {
        return ActivitySelectMyMoreAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Triggers the refresh listener, so the first page comes through presenter.refresh and
        // showRecommendApps.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void showRecommendApps(List<ApplicationBean> apps) {
        // A refresh replaces all items.
        moreAppAdapter.setNewInstance(apps);
    }

    @Override
    public void showMyApps(List<ApplicationBean> apps) {
        // Each load-more page is appended to what is already shown.
        moreAppAdapter.addData(apps);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishAppEvent(PublishAppEvent event) {
        finish();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getMaxCount() {
        // Defaults to TYPE_PUBLISHED when the intent carries no key_type.
        return getIntent().getIntExtra("key_type", TYPE_PUBLISHED);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both calls are made, so whichever of the two gestures started the load is the one that
        // ends.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
