/*
 * Shows a bottom popup listing the reward ranking for the sourceId and giveType it was opened
 * with, both handed to the presenter through getters. The first load runs when the popup is ready,
 * and later loads come only from the list's load-more gesture. Each result is appended through
 * showRanking, and stopLoading ends the load-more indicator.
 */
package com.daltero.dalvidex.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.enums.GiveTypeEnums;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.give.content.databinding.RewardRankingDialogBinding;
import give.presenter.RewardRankingPresenter;
import give.view.RewardRankingView;
import give.adapter.RewardRankingAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.lxj.xpopup.XPopup;

import java.util.List;

/**
 * Describe: 打赏排行
 */
public class RewardRankingDialog extends BaseMvpBottomPopup<RewardRankingDialogBinding, RewardRankingPresenter>
        implements RewardRankingView {

    private RewardRankingAdapter rankingAdapter;
    private GiveTypeEnums giveType;
    private int sourceId;

    private void onCloseClick(@NonNull View view) {
        dismiss();
    }

    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadRanking();
    }

    public RewardRankingDialog(@NonNull Context context, int sourceId, GiveTypeEnums giveType) {
        super(context);
        this.sourceId = sourceId;
        this.giveType = giveType;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_give_reward_ranking;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.closeView.setOnClickListener(this::onCloseClick);
        // Pull-to-refresh is off, so the list is never cleared and reloaded. Only load-more
        // fetches again.
        binding.refreshLayout.setEnableRefresh(false);
        // Load-more reuses loadRanking, the same call that does the first load in onPopupReady.
        binding.refreshLayout.setOnLoadMoreListener(this::onRefresh);
        rankingAdapter = new RewardRankingAdapter();
        binding.rankingRecyclerView.setAdapter(rankingAdapter);
        binding.rankingRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Inflated without a parent, then set as the adapter's empty view, shown while the ranking
        // has no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null);
        rankingAdapter.setEmptyView(emptyView);
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        presenter.loadRanking();
    }

    @Override
    public void showRanking(List<RewardRankingBean> rankingList, int type) {
        // Appends instead of replacing, so successive loads build up one list. The type argument
        // is not used here.
        rankingAdapter.addData(rankingList);
    }

    @Override
    public void stopLoading() {
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public int getSourceId() {
        return sourceId;
    }

    @Override
    public GiveTypeEnums getGiveTypeEnums() {
        return giveType;
    }

    @Override
    public RewardRankingPresenter getPresenter() {
        return new RewardRankingPresenter();
    }

    /**
     * Dragging does not dismiss this popup and no dimmed background is drawn behind it. With
     * destroy-on-dismiss, each opening needs a new instance, as GiveListDialog creates.
     */
    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .hasShadowBg(Boolean.FALSE)
                .asCustom(this)
                .show();
    }

    @Override
    public RewardRankingDialogBinding getViewBinding() {
        return RewardRankingDialogBinding.bind(getContentView());
    }
}
