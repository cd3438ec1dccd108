/*
 * Screen contract that supplies a source id and receives the reward ranking list for it.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import com.daltero.dalvidex.bean.RewardRankingBean;

import java.util.List;

public interface RewardRankingView extends BaseView {

    int getSourceId();

    void showRewardRanking(List<RewardRankingBean> rewardRankingBeanList);
}
