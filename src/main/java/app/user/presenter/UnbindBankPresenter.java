/*
 * Unbinds a bank card by card number and verifies the pay password for the unbinding screen.
 * unbindBank treats only a biz_code of JS000000 as done: it shows a toast and opens
 * MyBankActivity, while any other code shows the server's biz_msg.
 */
package app.user.presenter;

import com.fenvetro.user.bean.BankSignBean;
import com.fenvetro.user.ui.activity.MyBankActivity;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.PageListView;
import io.reactivex.annotations.NonNull;

public class UnbindBankPresenter extends BasePresenter<PageListView> {

    private UserApi api = ApiFactory.create();
    /**
     * userApi serves the password check and api the card unbinding.
     */
    private UserApi userApi = ApiServiceFactory.create();

    public void unbindBank(String bankCardNo) {
        getView().showLoading();
        // The endpoint takes the card number, not the card id.
        api.unsignBankCard(bankCardNo)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<BankSignBean>>(getView()) {
                    @Override
                    public void onNext(BaseResp<BankSignBean> bankSignBeanBaseResp) {
                        // The check is an exact string match; any other code, however close, takes
                        // the else branch.
                        if (bankSignBeanBaseResp.getData().getBiz_code().equals("JS000000")) {
                            getView().showToast("解除成功");
                            com.blankj.utilcode.util.ActivityUtils.startActivity(MyBankActivity.class);
                        } else {
                            getView().showToast(bankSignBeanBaseResp.getData().getBiz_msg());
                        }
                    }
                });
    }

    /**
     * Verifies the pay password (setPayPassword is the verify call). Any reply that reaches
     * onNext triggers refresh.
     */
    public void unbindAccount() {
        // The password is read from getKeyword, so the view's keyword field must hold it at call
        // time.
        String password = getView().getKeyword();
        userApi.setPayPassword(password)
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> s) {
                        getView().refresh();
                    }
                });
    }


}
