/*
 * Logs in with WeChat while binding a phone: it overrides loginWithWechat to send the view's
 * password, phone and verify code along with the WeChat params. When the first endpoint answers
 * CODE_FAILURE_4003 it retries the same data through loginByWechat, and either endpoint's success
 * saves the login user through saveLoginUser. Location falls back to 0, 0 when no inherited
 * lastLocation is known, unlike the fixed coordinates in the parent.
 */
package app.user.presenter;

import com.fenvetro.user.bean.LoginResultBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.account.view.PasswordVerifyView;
import app.constants.Constants;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;

public class WechatBindLoginPresenter extends WechatLoginPresenter<PasswordVerifyView> {

    @Override
    public void loginWithWechat(HashMap params) {

        getView().showLoading();

        api.loginWithWechat(
                params,
                lastLocation == null ? 0 : lastLocation.getLatitude(),
                lastLocation == null ? 0 : lastLocation.getLongitude(),
                getView().getPassword(),
                getView().getPhone(),
                getView().getVerifyCode()
        )
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<LoginResultBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<LoginResultBean> loginResultBeanBaseResp) {

                        // 4003: retry through the second login endpoint
                        if (loginResultBeanBaseResp.getData().getCode() == Constants.ResultCodes.CODE_FAILURE_4003) {
                            // retryLogin reads password, phone and verify code from the view
                            // again, so edits made in between are sent.
                            retryLogin(params);
                        }

                        // This check still runs after a retry starts; the retry's own reply
                        // handles its success.
                        if (loginResultBeanBaseResp.getData().getCode() == Constants.ResultCodes.CODE_SUCCESS) {
                            saveLoginUser(loginResultBeanBaseResp.getData().getLoginUserInfoVO());
                        }
                    }
                });


    }

    private void retryLogin(HashMap params) {
        api.loginByWechat(
                params,
                lastLocation == null ? 0 : lastLocation.getLatitude(),
                lastLocation == null ? 0 : lastLocation.getLongitude(),
                getView().getPassword(),
                getView().getPhone(),
                getView().getVerifyCode()
        )
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<LoginResultBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<LoginResultBean> loginResultBeanBaseResp) {
                        // Only success is handled; any other code, including another
                        // CODE_FAILURE_4003, ends here without a further retry.
                        if (loginResultBeanBaseResp.getData().getCode() == Constants.ResultCodes.CODE_SUCCESS) {
                            saveLoginUser(loginResultBeanBaseResp.getData().getLoginUserInfoVO());
                        }
                    }
                });
    }

}
