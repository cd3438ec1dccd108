package app.user.presenter;

import com.fenvetro.user.bean.BankLimitBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.chat.user.api.UserApi;
import app.account.view.BankLimitView;
import app.framework.mvp.base.BasePresenter;

import o.c.a.d_2;

/**
 * Loads limits for the view's getBankType value. showLoading runs before the request, so the view
 * must be attached.
 */
public class BankLimitPresenter extends BasePresenter<BankLimitView> {
    private UserApi api;

    public BankLimitPresenter() {
        this.api = ApiFactory.create();
    }

    public void loadBankLimit() {
        getView().showLoading();

        api.getBankLimit(getView().getBankType())
                .q0(getTransformer())
                .a(new ErrorHandler<BaseResp<BankLimitBean>>(getView()) {
                    @Override
                    public void onNext(@d_2 BaseResp<BankLimitBean> resp) {
                        // The payload goes to the view without any check.
                        BankLimitPresenter.this.getView().showBankLimit(resp.getData());
                    }
                });
    }
}
