package app.user.presenter;

import com.fenvetro.user.bean.RechargeBean;
import com.velradex.core.data.protocol.BaseResp;

import app.base.presenter.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.user.api.UserApi;
import app.account.view.RechargeResultView;
import i.b.r0.e_2;

public class RechargePresenter2 extends BasePresenter<RechargeResultView> {


    private UserApi api = ApiFactory.create();

    /**
     * No loading indicator is shown. The payload goes to showRechargeInfo unchecked, so the view
     * must cope with null data.
     */
    public void loadRecharge() {
        api.getBuyActivityItem()
                .q0(getLifecycleProvider())
                .a( new ErrorHandler<BaseResp<RechargeBean>>(getView()) {
                    @Override
                    public void onNext(@e_2 BaseResp<RechargeBean> rechargeBeanBaseResp) {
                        getView().showRechargeInfo(rechargeBeanBaseResp.getData());
                    }
                } );
    }

}
