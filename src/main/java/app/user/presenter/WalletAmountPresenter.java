/*
 * Fetches the wallet amount summary through a UserApi from ApiFactory and hands the reply's data
 * to the WalletAmountView's showWalletAmount. There is no loading state or empty check, and
 * failures go to the view through ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.WalletAmountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.WalletAmountView;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

public class WalletAmountPresenter extends BasePresenter<WalletAmountView> {
    private UserApi api;

    public WalletAmountPresenter() {
        this.api = ApiFactory.create();
    }

    public void loadWalletAmount() {
        api.getWalletAmountInfo()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<WalletAmountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<WalletAmountBean> resp) {
                        WalletAmountPresenter.this.getView().showWalletAmount(resp.getData());
                    }
                });
    }
}
