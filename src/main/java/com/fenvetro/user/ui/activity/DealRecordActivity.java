/*
 * Paged list of deal records with pull-to-refresh, load-more and a type filter. pageNo and
 * dealType are shared state. Refresh and a filter choice reset pageNo to 1, load-more increments
 * it, and each path asks DealListPresenter for that page. onSuccess replaces the adapter's data on
 * page 1 and appends on later pages, and an empty page turns load-more off.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.user.R;
import com.fenvetro.user.bean.DealBean;
import com.fenvetro.user.ui.dialog.DealRecordDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.binding2.DealRecordBinding;
import app.user.presenter.DealListPresenter;
import app.account.view.DealListView;
import app.user.adapter.DealRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DealRecordActivity extends BaseMvpActivity<DealRecordBinding, DealListPresenter> implements DealListView, DealRecordDialog.OnDealRecordListener {

    private DealRecordAdapter dealAdapter = null;
    /**
     * Page last requested. It decides in onSuccess and showEmpty whether results replace or extend
     * the list.
     */
    private int pageNo = 1;
    /**
     * Type sent with every loadDeals call. It starts at "0" and is replaced by the filter dialog's
     * second value.
     */
    private String dealType = "0";
    private DealRecordDialog filterDialog = null;

    private void onBackClick(View view) {
        finish();
    }

    private void onFilterClick(View view) {
        filterDialog.showDialog();
    }

    @Override
    public void onDealRecordSelected(String str, String str2) {
        // The chosen type is kept so later refresh and load-more requests use it. Resetting to
        // page 1 and re-enabling load-more makes the next result replace the list.
        dealType = str2;

        binding.c.setEnableLoadMore(true);
        pageNo = 1;
        presenter.loadDeals(1, str2);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.b.setOnClickListener(v -> onBackClick(v));
        binding.c.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.c.setEnableLoadMore(true);
                pageNo = 1;
                presenter.loadDeals(pageNo, dealType);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNo is raised before the request, so requests run 1, 2, 3 and so on after
                // each refresh.
                pageNo++;
                presenter.loadDeals(pageNo, dealType);
            }
        });
        binding.f.setOnClickListener(v -> onFilterClick(v));

    }

    @Override
    public void initListeners() {
        super.initListeners();
        dealAdapter = new DealRecordAdapter();
        binding.d.setLayoutManager(new LinearLayoutManager(this));
        binding.d.setAdapter(dealAdapter);
        filterDialog = new DealRecordDialog(this, this);
    }

    @Override
    public void showEmpty() {
        // Clears the list and shows the empty layout only on page 1. An empty later page leaves
        // the rows already shown.
        if (pageNo == 1) {
            dealAdapter.setNewInstance(null);
            dealAdapter.setEmptyView(createEmptyView());
        }
    }

    private View createEmptyView() {
        return View.inflate(this, R.layout.empty_data, null);
    }


    @Override
    public void stopLoading() {
        // Ends whichever of refresh or load-more is running on c, so its indicator stops after
        // each request.
        super.stopLoading();
        binding.c.finishRefresh();
        binding.c.finishLoadMore();
    }


    @Override
    public void initData() {
        super.initData();
        // First load requests page 1 with type "0".
        presenter.loadDeals(pageNo, dealType);
    }

    @Override
    public DealListPresenter createPresenter() {
        return new DealListPresenter();
    }

    @Override
    public DealRecordBinding inflateBinding() {
        return DealRecordBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onSuccess(List<DealBean> data) {
        // An empty page means there is nothing more to load.
        if (data.size() == 0) {
            binding.c.setEnableLoadMore(false);
            showEmpty();
        } else {
            if (pageNo == 1) {

                dealAdapter.setNewInstance(data);
            } else {
                dealAdapter.addData(data);
            }

        }

    }
}
