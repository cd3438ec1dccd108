package app.user.presenter;

import com.fenvetro.user.bean.CoinDetailBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.account.view.CoinDetailView;
import i.b.r0.e_2;

public class CoinDetailPresenter extends BasePresenter<CoinDetailView> {

    private UserApi api = ApiFactory.create();

    public void loadCoinDetail() {
        getView().showLoading();
        // The coin type is read from the view when the call is made.
        api.getCoinDetail(getView().getCoinType())
                .q0(getLifecycleProvider())
                .a(new ErrorHandler<BaseResp<CoinDetailBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<CoinDetailBean> coinDetailBeanBaseResp) {
                        // A null payload leaves the view unchanged, so showCoinDetail never
                        // receives null.
                        if (coinDetailBeanBaseResp.getData() != null) {
                            getView().showCoinDetail(coinDetailBeanBaseResp.getData());
                        }
                    }
                });
    }

}
