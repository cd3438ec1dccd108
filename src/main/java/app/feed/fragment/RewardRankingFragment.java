/*
 * Shows a paged reward ranking for one feed item. initView reads the item id and builds the
 * adapter with an empty view. loadData requests the current page, the bottom load-more gesture
 * requests the next one, and refreshRanking goes back to page 1. showRewardRanking replaces the
 * list when page is 1 and appends otherwise, so page must be set before each request.
 */
package app.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.dynamic.binding.FragmentRewardRankingBinding;
import app.dynamic.presenter.RewardRankingPresenter;
import app.dynamic.view.RewardRankingView;
import app.dynamic.adapter.RewardRankingAdapter;
import app.ui.base.BasePresenterFragment;

import java.util.List;

/**
 * 动态打赏榜模块
 */
public class RewardRankingFragment extends BasePresenterFragment<FragmentRewardRankingBinding, RewardRankingPresenter> implements RewardRankingView {

    private // 打赏榜单适配器
    RewardRankingAdapter rewardAdapter;
    private // 动态id
    String sourceId = "";
    /**
     * Page last requested. showRewardRanking reads it to choose between replacing the list and
     * appending to it.
     */
    private int page = 1;

    @Override
    public RewardRankingPresenter createPresenter() {
        return new RewardRankingPresenter();
    }

    @Override
    public FragmentRewardRankingBinding createBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent) {
        return FragmentRewardRankingBinding.inflate(layoutInflater, parent, false);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadRewardRanking(page);
    }

    @Override
    public void showRewardRanking(List<RewardRankingBean> rankings) {
        // For example, after two load-mores page is 3, so the results are appended below pages 1
        // and 2. After refreshRanking, page is 1 and the list is replaced.
        if (page > 1) {
            rewardAdapter.addData(rankings);
        } else {
            rewardAdapter.setList(rankings);
        }
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        binding.refreshLayout.finishLoadMore();
    }

    /**
     * A missing or non-numeric id makes Integer.valueOf throw NumberFormatException.
     */
    @Override
    public int getSourceId() {
        return Integer.valueOf(sourceId);
    }

    @Override
    public void initView() {
        super.initView();
        // 从参数获取sourceId
        Bundle bundle = getArguments();
        if (bundle != null) {
            // 动态id
            sourceId = bundle.getString("id");
        }
        rewardAdapter = new RewardRankingAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_data_top, null);
        rewardAdapter.setEmptyView(emptyView);
        // 打赏榜列表
        binding.rvRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvRanking.setAdapter(rewardAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh is off, so a reload back to page 1 only happens through refreshRanking.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            loadNextPage(refreshLayout);
        });
    }

    /**
     * page is increased before the request, so showRewardRanking appends the results. page is not
     * lowered if the load fails or returns nothing.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        presenter.loadRewardRanking(page);
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    /**
     * Resetting page to 1 first makes the results replace the whole list instead of being
     * appended.
     */
    public void refreshRanking() {
        page = 1;
        presenter.loadRewardRanking(page);
    }
}
