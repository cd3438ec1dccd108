/*
 * Loads the details of one coin type, read from the view's getCoinType, and shows them once the
 * server replies.
 */
package app.user.presenter;

import com.fenvetro.user.bean.CoinDetailBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.CoinDetailView;
import io.reactivex.annotations.NonNull;

public class CoinDetailPresenter extends BasePresenter<CoinDetailView> {

    private UserApi api = ApiFactory.create();

    public void loadCoinDetail() {
        getView().showLoading();
        // The coin type is read when the call starts, not when the reply arrives.
        api.getCoinDetail(getView().getCoinType())
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<CoinDetailBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<CoinDetailBean> coinDetailBeanBaseResp) {
                        // A reply without data is ignored, so the view keeps whatever it showed
                        // before.
                        if (coinDetailBeanBaseResp.getData() != null) {
                            getView().showCoinDetail(coinDetailBeanBaseResp.getData());
                        }
                    }
                });
    }

}
