/*
 * Paged grid of the user's apps for one list type, where tapping an item offers deletion through
 * an attached DeleteAppDialog. The type comes from the key_type extra, defaulting to 1, read
 * through getMaxCount. It chooses both the title and the presenter delete call: 1 for published, 2
 * for recent and 3 for favorite. Refresh and load-more go to AppManagePresenter. Its results land
 * in showRecommendApps, which replaces the data, and showMyApps, which appends to it, and the
 * view's refresh callback reruns presenter.refresh.
 */
package com.daltero.publishapplication.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.R;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.publish.adapter.MoreAppAdapter;
import app.publish.ui.ActivityMyMoreAppBinding;
import app.publish.view.AppListView;
import app.select.presenter.AppManagePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MyMoreAppActivity extends BaseMvpActivity<ActivityMyMoreAppBinding, AppManagePresenter> implements AppListView {
    private MoreAppAdapter appAdapter;
    private DeleteAppDialog deleteDialog;

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClicked);
        // Opens SearchMyAppActivity with no extras.
        binding.llSearch.setOnClickListener(v -> ActivityUtils.startActivity(SearchMyAppActivity.class));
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

    public static void launchWithType(int type) {
        Bundle bundle = new Bundle();
        // Stored under key_type, the same key getMaxCount reads.
        bundle.putInt("key_type", type);
        ActivityUtils.startActivity(bundle, MyMoreAppActivity.class);
    }

    @Override
    public void initData() {
        super.initData();
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // With a type outside 1 to 3 no title is set here, and item taps below match no case and
        // do nothing.
        int type = getMaxCount();
        switch (type) {
            case 1:
                binding.tvTitle.setText("我发布的应用");
                break;
            case 2:
                binding.tvTitle.setText("最近使用的应用");
                break;
            case 3:
                binding.tvTitle.setText("我收藏的应用");
                break;
        }
        // One dialog serves every tap, and each tap replaces its confirm listener before showing
        // it.
        deleteDialog = new DeleteAppDialog(this);
        binding.rvView.setLayoutManager(new GridLayoutManager(this, 4));
        appAdapter = new MoreAppAdapter();
        binding.rvView.setAdapter(appAdapter);
        // Child clicks are registered only for the ll_item view, so the listener below hears taps
        // on that view only.
        appAdapter.addChildClickViewIds(R.id.ll_item);
        appAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The bean is read at tap time and captured by the confirm listener, so the delete
                // uses the app that was tapped.
                ApplicationBean bean = (ApplicationBean) adapter.getData().get(position);
                int type = getMaxCount();
                // The list type decides which list the app is removed from.
                switch (type) {
                    case 1:
                        deleteDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deletePublishedApp(bean.getApplicationId());
                            }
                        });
                        // The popup anchors to the tapped item view.
                        deleteDialog.showAtView(view);
                        break;
                    case 2:
                        deleteDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deleteRecentApp(bean.getApplicationId());
                            }
                        });
                        deleteDialog.showAtView(view);
                        break;
                    case 3:
                        deleteDialog.setOnConfirmListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                presenter.deleteFavoriteApp(bean.getApplicationId());
                            }
                        });
                        deleteDialog.showAtView(view);
                        break;
                }
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public AppManagePresenter createPresenter() {
        return new AppManagePresenter();
    }

    @Override
    public ActivityMyMoreAppBinding inflateBinding() {
        return ActivityMyMoreAppBinding.inflate(getLayoutInflater());
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public int getMaxCount() {
        // A missing extra gives 1, the published list.
        return getIntent().getIntExtra("key_type", 1);
    }

    @Override
    public void refresh() {
        // Lets the view contract ask for a reload, which restarts paging through
        // presenter.refresh.
        presenter.refresh();
    }

    @Override
    public void showRecommendApps(List<ApplicationBean> beans) {
        // Replaces the grid's data, as for a first page.
        appAdapter.setNewData(beans);
    }

    @Override
    public void showMyApps(List<ApplicationBean> beans) {
        // Appends a further page to the data already shown.
        appAdapter.addData(beans);
    }
}
