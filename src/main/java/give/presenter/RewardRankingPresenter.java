/*
 * Loads the reward ranking page by page for the view's give type and source id, PAGE_SIZE entries
 * at a time, passing each page and the server total to showRanking.
 */
package give.presenter;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.velradex.core.data.protocol.BaseResp;

import give.view.RewardRankingView;
import dalvidex.repository.GiveRepository;
import dalvidex.repository.RepositoryProvider;
import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class RewardRankingPresenter extends BasePresenter<RewardRankingView> {
    private GiveRepository giveService = RepositoryProvider.getRepository();
    public final static int PAGE_SIZE=10;
    /**
     * Next page to request; it starts at 1 and is never reset.
     */
    private int page = 1;

    public void loadRanking(){
        giveService.getRewardRanking(PAGE_SIZE,page,getView().getGiveTypeEnums().getCode(),getView().getSourceId()).compose(getLifecycleProvider()).subscribe(new ErrorHandler<BaseResp<ListDto<RewardRankingBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<ListDto<RewardRankingBean>> listDtoBaseResp) {
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData())) return;
                if (ObjectUtils.isEmpty(listDtoBaseResp.getData().getRewardList()))  return;
                // page advances only after a non-empty page, so an empty reply makes the next call
                // ask for the same page again.
                page++ ;
                getView().showRanking(listDtoBaseResp.getData().getRewardList(),listDtoBaseResp.getData().getTotal());
            }
        });
    }

}
