/*
 * Loads one page of the reward ranking for the view's source and passes the entries to the view.
 * The caller supplies the page number, and each request is bound to the presenter lifecycle.
 */
package app.dynamic.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import dalvidex.repository.GiveRepository;
import dalvidex.repository.RepositoryProvider;
import app.dynamic.view.RewardRankingView;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class RewardRankingPresenter extends BasePresenter<RewardRankingView> {
    /**
     * Number of ranking entries asked for in each request. It is public, so other classes can read
     * the same value.
     */
    public static final int PAGE_SIZE = 10;
    private GiveRepository rewardApi = RepositoryProvider.getRepository();

    public void loadRewardRanking(int page) {
        // The third argument is fixed at 0, and the source id is read from the view at call time.
        rewardApi.getRewardRanking(PAGE_SIZE, page, 0, getView().getSourceId()).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<ListDto<RewardRankingBean>>>(getView()) {

            @Override
            public void onNext(@NonNull BaseResp<ListDto<RewardRankingBean>> listDtoBaseResp) {
                // A missing or empty list returns without calling the view, so an exhausted page
                // gives the view no signal.
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData()) || ObjectUtils.isEmpty(listDtoBaseResp.getData().getRewardList())) {
                    return;
                }
                RewardRankingPresenter.this.getView().showRewardRanking(listDtoBaseResp.getData().getRewardList());
            }
        });

    }

}
