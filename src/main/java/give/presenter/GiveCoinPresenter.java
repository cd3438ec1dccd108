/*
 * Fetches the coin types available for giving and hands a non-empty list to the view through
 * showCoinTypes; an empty or missing list leaves the view untouched. Responses pass through the
 * presenter's lifecycle transformer and an ErrorHandler built on the view.
 */
package give.presenter;

import com.daltero.dalvidex.bean.GiveCoinBean;
import com.velradex.core.data.protocol.BaseResp;

import give.view.GiveCoinView;
import dalvidex.repository.GiveRepository;
import dalvidex.repository.RepositoryProvider;
import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class GiveCoinPresenter extends BasePresenter<GiveCoinView> {
    private GiveRepository giveService = RepositoryProvider.getRepository();

    public void loadCoinTypes(){
        giveService.getCoinRewards( ).compose(getLifecycleProvider()).subscribe(new ErrorHandler<BaseResp<List<GiveCoinBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<GiveCoinBean>> listBaseResp) {
                if (ObjectUtils.isEmpty(listBaseResp.getData())) return;
                getView().showCoinTypes(listBaseResp.getData());
            }
        });
    }

}
