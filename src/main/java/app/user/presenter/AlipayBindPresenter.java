/*
 * Collects Alipay binding input from an AlipayAccountView, checks it field by field, and saves it
 * through the UserApi from ApiFactory. The SMS code the form needs is requested through a second
 * UserApi from ApiServiceFactory. checkPhoneValid serves both flows and reads the phone from the
 * view's getAccountType.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.user.bean.AlipayAccountBean;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.AlipayAccountView;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

public class AlipayBindPresenter extends BasePresenter<AlipayAccountView> {
    private UserApi loginApi;
    private UserApi userApi;


    public AlipayBindPresenter() {
        this.loginApi = ApiServiceFactory.create();
        this.userApi = ApiFactory.create();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: account, then
     * name, then the 11-character phone test, then the code from getRealName. showLoading is
     * reached only when all of them pass.
     */
    public void bindAlipay() {
        String accountNumber = getView().getAccountNumber();
        String username = getView().getName();
        String phoneNumber = getView().getAccountType();
        String verifyCode = getView().getRealName();

        if (TextUtils.isEmpty(accountNumber)) {
            getView().showToast("输入支付宝账号");
            return;
        } else if (TextUtils.isEmpty(username)) {
            getView().showToast("输入真实姓名");
            return;
        } else if (!checkPhoneValid()) {
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            getView().showToast("请输入验证码");
            return;
        }

        getView().showLoading();

        userApi.saveAlipayAccount(accountNumber, username, phoneNumber, verifyCode)
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<AlipayAccountBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<AlipayAccountBean> resp) {
                        // On success the reply's account data goes straight to the view.
                        AlipayBindPresenter.this.getView().showAlipayAccount(resp.getData());
                    }
                });
    }

    /**
     * The validity check reads the phone from the view, not from the phone argument, so a valid
     * argument with an invalid field still stops here.
     */
    public void sendSmsCode(String phone) {
        if (!checkPhoneValid())
            return;

        getView().showLoading();

        loginApi.sendSmsCodeOfType(3, phone, getView().getAccountType())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        // A successful send hands control back to the view through submitAccount.
                        AlipayBindPresenter.this.getView().submitAccount();
                    }
                });
    }

    /**
     * Valid means non-empty and exactly 11 characters, with no check on content, so "abcdefghijk"
     * passes. On failure it shows its own toast, so callers only need to return.
     */
    public boolean checkPhoneValid() {
        String phone = getView().getAccountType();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11)
            return true;

        getView().showToast("请输入正确的手机号");
        return false;
    }
}
