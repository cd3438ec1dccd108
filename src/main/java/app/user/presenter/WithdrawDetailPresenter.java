package app.user.presenter;

import com.fenvetro.user.bean.WithdrawDetailBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.WithdrawDetailView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;

import i.b.r0.e_2;

public class WithdrawDetailPresenter extends BasePresenter<WithdrawDetailView> {
    public UserService userService = ApiFactory.create();

    /**
     * No loading indicator is shown here. The response data goes to the view unchecked, with no
     * null test.
     */
    public void loadWithdrawDetail(long amountId) {
        userService.getWithdrawDetail(amountId).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<WithdrawDetailBean>>(getView()) {
            @Override
            public void onNext(@e_2 BaseResp<WithdrawDetailBean> data) {
                WithdrawDetailPresenter.this.getView().showWithdrawDetail(data.getData());
            }
        });
    }
}
