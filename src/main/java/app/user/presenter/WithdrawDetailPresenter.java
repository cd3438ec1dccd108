/*
 * Presenter for one withdrawal's detail. loadWithdrawDetail requests the record by its id through
 * UserApi and passes the payload to showWithdrawDetail. Errors go to ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.WithdrawDetailBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.WithdrawDetailView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

public class WithdrawDetailPresenter extends BasePresenter<WithdrawDetailView> {
    /**
     * The field is public, unlike in the other presenters, so callers can reach the service
     * directly.
     */
    public UserApi userService = ApiFactory.create();

    public void loadWithdrawDetail(long amountId) {
        // No loading state or empty check; whatever payload arrives, null included, goes to the
        // view.
        userService.getWithdrawDetail(amountId).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<WithdrawDetailBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<WithdrawDetailBean> data) {
                WithdrawDetailPresenter.this.getView().showWithdrawDetail(data.getData());
            }
        });
    }
}
