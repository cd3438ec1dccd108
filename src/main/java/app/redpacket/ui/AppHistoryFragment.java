/*
 * Shows a pull-to-refresh, paginated list of history records that a HistoryRecordPresenter fills.
 * Pulling down calls presenter.refresh, reaching the bottom calls presenter.loadMore, and the
 * first lazy loadData also refreshes. The presenter answers through showReceivedHistory, which
 * replaces the list, or showSentHistory, which appends to it, and stopLoading then ends both
 * indicators. The adapter exists only after initView, so presenter callbacks must not arrive
 * before it runs.
 */
package app.redpacket.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.city.R;
import com.fenvetro.city.bean.HistroyBean;

import app.redpacket.adapter.RedPacketSentAdapter;
import app.city.redpacket.HistoryRecordPresenter;
import app.city.redpacket.view.HistoryListView;
import app.city.ui.binding.AppHistoryBinding;
import app.ui.base.BasePresenterFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class AppHistoryFragment extends BasePresenterFragment<AppHistoryBinding, HistoryRecordPresenter> implements HistoryListView {

    private RedPacketSentAdapter adapter;

    public AppHistoryFragment() {
    }

    public static AppHistoryFragment newInstance() {
        Bundle args = new Bundle();
        // The arguments bundle is empty, so the factory passes no values in.
        AppHistoryFragment fragment = new AppHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HistoryRecordPresenter createPresenter() {
        return new HistoryRecordPresenter();
    }

    @Override
    public void showSentHistory(List<HistroyBean> data) {
        adapter.addData(data);
    }

    @Override
    public AppHistoryBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return AppHistoryBinding.inflate(inflater,container,false);
    }

    @Override
    public boolean isLazyLoad() {
        // Returns true for the base class's lazy-load flag; loadData below is what starts the
        // first refresh.
        return true;
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.refresh();
    }

    @Override
    public void initView() {
        super.initView();

        binding.refreshHeader.setAccentColor(getResources().getColor(R.color.color_333333));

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

        adapter = new RedPacketSentAdapter();
        // The empty-state layout is inflated without a parent and handed to the adapter as its
        // empty view.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_histroy, null);
        adapter.setEmptyView(inflate);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void stopLoading() {
        // Both finish calls are made whichever action was running, so one callback ends refresh
        // and load-more alike.
        super.stopLoading();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();
    }

    @Override
    public void showReceivedHistory(List<HistroyBean> data) {
        adapter.setNewInstance(data);
    }
}
