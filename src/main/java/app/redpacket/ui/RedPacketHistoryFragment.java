/*
 * Shows a paginated, pull-to-refresh list of red packet records fed by a HistoryBeanPresenter,
 * plus a view that opens a strategy dialog. loadData and pulling down both call presenter.refresh,
 * and scrolling to the end calls presenter.loadMore. Results come back through
 * showReceivedHistory, which replaces the adapter's data, or showSentHistory, which appends to it,
 * and stopLoading then closes both the refresh and load-more indicators. The adapter is built in
 * initView and the listeners in initListener, so callbacks need initView to have run first.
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
import com.fenvetro.provider.ui.dialog.RedPacketStrategyDialog;

import app.redpacket.adapter.RedPacketReceivedAdapter;
import app.city.redpacket.HistoryBeanPresenter;
import app.city.redpacket.view.HistoryView;
import app.city.ui.binding.RedPacketHistoryBinding;
import app.common.util.ViewClickHelper;
import app.ui.base.BasePresenterFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @ClassName RedPacketHistoryFragment
 * @Description 收发记录
 */
public class RedPacketHistoryFragment extends BasePresenterFragment<RedPacketHistoryBinding, HistoryBeanPresenter> implements HistoryView {

    private RedPacketReceivedAdapter adapter;

    public RedPacketHistoryFragment() {
    }

    public static RedPacketHistoryFragment newInstance() {
        // The arguments bundle is empty, so no values are passed in.
        Bundle args = new Bundle();

        RedPacketHistoryFragment fragment = new RedPacketHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HistoryBeanPresenter createPresenter() {
        return new HistoryBeanPresenter();
    }

    @Override
    public void showSentHistory(List<HistroyBean> data) {
        adapter.addData(data);
    }

    @Override
    public RedPacketHistoryBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return RedPacketHistoryBinding.inflate(inflater, container, false);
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
        adapter = new RedPacketReceivedAdapter();
        // The empty-state view is inflated with no parent and given to the adapter.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.empty_histroy, null);
        adapter.setEmptyView(inflate);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initListener() {
        super.initListener();
        ViewClickHelper.setOnClickListener(binding.strategyView, v -> {
            showStrategyDialog(v);
        });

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
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are finished whichever action started, so a single call ends either
        // state.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showReceivedHistory(List<HistroyBean> data) {
        // Replaces the adapter's rows with this list, dropping rows added by earlier
        // showSentHistory calls.
        adapter.setNewInstance(data);
    }

    /**
     * 显示红包攻略
     */
    private void showStrategyDialog(View v) {
        // The clicked view is ignored, and a new dialog is built on every tap.
        new RedPacketStrategyDialog(getContext()).showDialog();
    }
}
