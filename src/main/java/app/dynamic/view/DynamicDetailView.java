/*
 * Screen contract for a dynamic's detail page: it receives the detail data, the reward list with
 * its count, and toast, message or error text.
 */
package app.dynamic.view;

import app.ui.view.BaseView;

import com.fenvetro.dynamic.bean.DynamicDetailBean;
import com.daltero.dalvidex.bean.RewardRankingBean;

import java.util.List;

public interface DynamicDetailView extends BaseView {

    void showDynamicDetail(DynamicDetailBean data);

    void showRewardList(List<RewardRankingBean> data, int count);

    void showDetailToast(String msg);

    void showDetailMessage(String msg);

    void showDetailError(String msg);
}
