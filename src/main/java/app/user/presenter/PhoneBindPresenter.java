/*
 * Handles the phone verification step for a VerifyCodeView, using canRequest, lastLocation and
 * saveLoginUser inherited through WechatLoginPresenter. sendSmsCode requests a code and starts the
 * view's countdown. bindPhone validates the form and logs in by location, then either continues to
 * BindWechatActivity or saves the login, depending on the result code. getVerifyCode is read as
 * the phone number throughout, and getPhoneNumber as the code.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.user.bean.LoginResultBean;
import com.fenvetro.user.ui.activity.BindWechatActivity;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.VerifyCodeView;
import app.constants.Constants;

import io.reactivex.annotations.NonNull;

public class PhoneBindPresenter extends WechatLoginPresenter<VerifyCodeView> {
    private UserApi loginApi;
    private UserApi userApi;

    public PhoneBindPresenter() {
        this.loginApi = ApiServiceFactory.create();
        this.userApi = ApiFactory.create();
    }

    /**
     * The phone argument is sent together with getVerifyCode's value; only the permission gate
     * runs here, with no format check.
     */
    public void sendSmsCode(String phone) {
        if (!canRequest())
            return;

        getView().showLoading();

        loginApi.sendSmsCode(phone, getView().getVerifyCode())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<String> resp) {
                        PhoneBindPresenter.this.getView().startCountdown();
                        PhoneBindPresenter.this.getView().showToast("验证码发送成功");
                    }
                });
    }

    /**
     * Order is format, code, consent, then canRequest, so permission is requested only for a
     * complete form.
     */
    public void bindPhone() {
        if (!checkPhoneValid())
            return;

        if (TextUtils.isEmpty(getView().getPhoneNumber())) {
            getView().showToast("请输入验证码");
            return;
        } else if (!getView().isEnabled()) {
            getView().showToast("请同意用户隐私及隐私协议");
            return;
        }

        if (!canRequest())
            return;

        getView().showLoading();

        // fixed fallback coordinates while no location fix is available
        userApi.loginByGeo(lastLocation == null ? 30.245853 : lastLocation.getLatitude()
                , lastLocation == null ? 120.209947 : lastLocation.getLongitude()
                , getView().getVerifyCode(), getView().getPhoneNumber())
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<LoginResultBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<LoginResultBean> resp) {
                        // The code is read once for the first test, and the success branch reads
                        // it again from the reply. Any code other than success, 4002 or 4004 is
                        // ignored with nothing shown.
                        int code = resp.getData().getCode();
                        // codes 4002 and 4004 continue with WeChat binding
                        if (code == Constants.ResultCodes.CODE_FAILURE_4002 || code == Constants.ResultCodes.CODE_FAILURE_4004) {
                            // The activity receives the getVerifyCode value, the getPhoneNumber
                            // value and the result code itself.
                            BindWechatActivity.start(PhoneBindPresenter.this.getView().getVerifyCode(), PhoneBindPresenter.this.getView().getPhoneNumber(), code);
                        } else if (resp.getData().getCode() == Constants.ResultCodes.CODE_SUCCESS)
                            saveLoginUser(resp.getData().getLoginUserInfoVO());
                    }
                });
    }

    /**
     * Reads getVerifyCode as the phone. A non-empty value of exactly 11 characters passes;
     * anything else shows a toast and fails.
     */
    public boolean checkPhoneValid() {
        String phone = getView().getVerifyCode();
        if (!TextUtils.isEmpty(phone) && phone.length() == 11)
            return true;

        getView().showToast("请输入正确的手机号");
        return false;
    }
}
