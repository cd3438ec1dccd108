/*
 * Phone-plus-code login for a FormDataView, built on BaseLoginPresenter, so each request first
 * passes canRequest and the login carries the last location. sendSmsCode asks the server for a
 * code, then loginByPhone validates the form and sends it with the form params and coordinates. A
 * success result code hands the user to saveLoginUser. The phone check reads the phone from
 * getPassword, and that value is passed to both requests.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.user.bean.LoginResultBean;
import com.fenvetro.user.bean.LoginUserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.user.api.ApiServiceFactory;
import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.FormDataView;
import app.constants.Constants;

import io.reactivex.annotations.NonNull;

public class LoginPresenter extends BaseLoginPresenter<FormDataView> {
        private UserApi loginApi;
        private UserApi userApi;

        public LoginPresenter() {
                this.loginApi = ApiServiceFactory.create();
                this.userApi = ApiFactory.create();
        }

        /**
         * The phone argument is sent together with getPassword's value, and no format check runs
         * here. On success submit runs before the success toast.
         */
        public void sendSmsCode(String phone) {
                if (!canRequest()) {
                        return;
                }

                getView().showLoading();

                loginApi.sendSmsCode(phone, getView().getPassword())
                        .compose(getTransformer())
                        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                                @Override
                                public void onNext(@NonNull BaseResp<String> resp) {
                                        LoginPresenter.this.getView().submit();
                                        LoginPresenter.this.getView().showToast("验证码发送成功");
                                }
                        });
        }

        /**
         * The format and form checks come before canRequest, so an incomplete form gets its toast
         * without a location permission request.
         */
        public void loginByPhone() {
                if (!checkPhoneValid())
                        return;

                // An empty getPhone value triggers the code prompt, and the consent box must be
                // checked.
                if (TextUtils.isEmpty(getView().getPhone())) {
                        getView().showToast("请输入验证码");
                        return;
                } else if (!getView().isChecked()) {
                        getView().showToast("请同意用户隐私及隐私协议");
                        return;
                }

                if (!canRequest()) {
                        return;
                }
                getView().showLoading();

                // fixed fallback coordinates while no location fix is available
                userApi.loginByWechat(getView().getFormParams(), lastLocation == null ? 30.245853 : lastLocation.getLatitude(),
                        lastLocation == null ? 120.209947 : lastLocation.getLongitude(),
                        getView().getPassword(), getView().getPhone(), getView().getCode())
                        .compose(getTransformer())
                        .subscribe(new ErrorHandler<BaseResp<LoginResultBean>>(getView()) {
                                @Override
                                public void onNext(@NonNull BaseResp<LoginResultBean> resp) {
                                        // Only the success code stores the login; any other code
                                        // ends here with nothing shown.
                                        if (resp.getData().getCode() == Constants.ResultCodes.CODE_SUCCESS) {
                                                LoginUserBean userBean = resp.getData().getLoginUserInfoVO();
                                                saveLoginUser(userBean);
                                        }
                                }
                        });
        }

        /**
         * Valid means non-empty and exactly 11 characters. It shows its own toast on failure, so
         * callers only need to return.
         */
        public boolean checkPhoneValid() {
                String phone = getView().getPassword();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11)
                        return true;

                getView().showToast("请输入正确的手机号");
                return false;
        }
}
