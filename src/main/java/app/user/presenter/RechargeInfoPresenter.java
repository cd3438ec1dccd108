/*
 * Asks the user API for the buy-activity item and passes the response data to the bound view's
 * showRechargeInfo. The call is composed with the presenter's lifecycle transformer, and failures
 * go to an ErrorHandler built on the same view.
 */
package app.user.presenter;

import com.fenvetro.user.bean.RechargeBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.RechargeResultView;
import io.reactivex.annotations.NonNull;

public class RechargeInfoPresenter extends BasePresenter<RechargeResultView> {


    /**
     * Created once per presenter, when the presenter is constructed.
     */
    private UserApi api = ApiFactory.create();

    /**
     * No loading indicator is shown. The payload goes to showRechargeInfo unchecked, so the view
     * must cope with null data.
     */
    public void loadRecharge() {
        api.getBuyActivityItem()
                .compose(getLifecycleProvider())
                .subscribe( new ErrorHandler<BaseResp<RechargeBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<RechargeBean> rechargeBeanBaseResp) {
                        getView().showRechargeInfo(rechargeBeanBaseResp.getData());
                    }
                } );
    }

}
