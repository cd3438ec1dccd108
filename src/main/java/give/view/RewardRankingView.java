/*
 * Receives ranking pages with the server total, and supplies the give type and source id to query.
 */
package give.view;

import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.enums.GiveTypeEnums;

import app.ui.view.BaseView;

import java.util.List;

public interface RewardRankingView extends BaseView {
    void showRanking(List<RewardRankingBean> rankingBeanList,int total);
    GiveTypeEnums getGiveTypeEnums();
    int getSourceId();
}
