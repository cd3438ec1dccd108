/*
 * Puts the BankLimitView into loading, fetches the limits for the bank type the view reports, and
 * hands the reply's data to showBankLimit. Failures go to the view through ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.BankLimitBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.BankLimitView;
import app.framework.mvp.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

public class BankLimitPresenter extends BasePresenter<BankLimitView> {
    private UserApi api;

    public BankLimitPresenter() {
        this.api = ApiFactory.create();
    }

    public void loadBankLimit() {
        getView().showLoading();

        api.getBankLimit(getView().getBankType())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<BankLimitBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<BankLimitBean> resp) {
                        BankLimitPresenter.this.getView().showBankLimit(resp.getData());
                    }
                });
    }
}
