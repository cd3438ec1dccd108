/*
 * Drives a two-step bank card binding: loadBankSms asks the server to send an SMS code for the
 * card details the view holds, and signBank submits that code with the same details. Both show
 * loading first and read getBankBindInfo from the view at call time, so the view must still hold
 * the card details when signBank runs. In each reply only a biz_code of JS000000 moves the view
 * forward; any other code shows the server's biz_msg as a toast.
 */
package app.user.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.user.bean.BankSMSBean;
import com.fenvetro.user.bean.BankSignBean;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.BankBindView;
import org.jetbrains.annotations.NotNull;

public class BankSignPresenter extends BasePresenter<BankBindView> {

    private UserApi api = ApiFactory.create();

    public void loadBankSms() {
        getView().showLoading();
        api.sendBankSms(getView().getBankBindInfo())
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<BankSMSBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<BankSMSBean> bankSMSBeanBaseResp) {
                        // equals is called on getBiz_code(), so the reply must carry data with a
                        // non-null code.
                        if (bankSMSBeanBaseResp.getData().getBiz_code().equals("JS000000")) {
                            getView().bindBank();
                        } else {
                            ToastUtils.showShort(bankSMSBeanBaseResp.getData().getBiz_msg());
                        }
                    }
                });
    }

    public void signBank(String code) {
        getView().showLoading();
        api.signBankCard(code,getView().getBankBindInfo())
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<BankSignBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<BankSignBean> bankSMSBeanBaseResp) {
                        if (bankSMSBeanBaseResp.getData().getBiz_code().equals("JS000000")) {
                            getView().showBankBindSuccess();
                        } else {
                            ToastUtils.showShort(bankSMSBeanBaseResp.getData().getBiz_msg());
                        }
                    }
                });
    }

    public void signBankWithCode() {
        // Resend: requests the SMS code again for the same card details.
        loadBankSms();
    }

}
