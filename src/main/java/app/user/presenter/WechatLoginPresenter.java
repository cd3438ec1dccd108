/*
 * Runs WeChat login in two stages: login gates on the view and location permission, then its
 * onComplete maps the WeChat data into a params map and calls loginWithWechat, which sends it to
 * the server. Because loginWithWechat is overridable, a subclass such as WechatBindLoginPresenter
 * changes the server step without touching login. A CODE_FAILURE_4003 reply opens
 * BindPhoneActivity with the params, and a success reply saves the login user.
 */
package app.user.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.fenvetro.user.bean.LoginResultBean;
import com.fenvetro.user.bean.LoginUserBean;
import com.fenvetro.user.ui.activity.BindPhoneActivity;
import com.velradex.core.data.protocol.BaseResp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common2.ErrorHandler;
import app.video.AppContext;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.EnableView;
import app.constants.Constants;
import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * Fetches the WeChat profile through UMShareAPI, then logs in with the server. api is public so
 * that subclasses such as WechatBindLoginPresenter can call it.
 */
public class WechatLoginPresenter<V  extends EnableView> extends BaseLoginPresenter<V> {

    public UserApi api = ApiFactory.create();

    public void loginWithWechat(HashMap params) {

        getView().showLoading();

        // Fixed fallback coordinates when no location is known
        api.loginWithWechat(
                params,
                lastLocation == null ? 30.245853 : lastLocation.getLatitude(),
                lastLocation == null ? 120.209947 : lastLocation.getLongitude(),
                null,
                null,
                null
        )
                .compose(getLifecycleProvider())
                .subscribe(new ErrorHandler<BaseResp<LoginResultBean>>(getView()) {


                    @Override
                    public void onNext(@NonNull BaseResp<LoginResultBean> loginResultBeanBaseResp) {
                        // 4003: the account still needs a phone number
                        if (loginResultBeanBaseResp.getData().getCode() == Constants.ResultCodes.CODE_FAILURE_4003) {
                            Bundle bundle = new Bundle();
                            // The WeChat params travel as a Serializable under wx_map; the return
                            // skips the success check.
                            bundle.putSerializable("wx_map",params);
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, BindPhoneActivity.class);
                            return;
                        }
                        if (loginResultBeanBaseResp.getData().getCode() == Constants.ResultCodes.CODE_SUCCESS) {
                            LoginUserBean loginUser = loginResultBeanBaseResp.getData().getLoginUserInfoVO();
                            saveLoginUser(loginUser);
                        }
                    }
                });
    }

    public void login() {

        // Nothing starts until the view's isEnabled is true; a toast is shown instead.
        if (!getView().isEnabled()) {
            getView().showToast("请同意用户隐私及隐私协议");
            return;
        }

        // checkLocationPermission is inherited; when it returns false login stops silently here,
        // before any WeChat call.
        if (!checkLocationPermission()) {
            return;
        }

        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(AppContext.getInstance().getApplication()).setShareConfig(config);

        UMShareAPI shareAPI = UMShareAPI.get(AppContext.getInstance().getApplication());
        shareAPI.setShareConfig(config);
        // The view is cast to Activity, so login only works when the view is an Activity;
        // otherwise the cast throws.
        shareAPI.getPlatformInfo((Activity) getView(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {


            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Renames the SDK keys to the server's names: openid to openId, unionid to unionId
                // and expires_in to expiresIn, while accessToken and refreshToken keep their
                // names. A key missing from data is stored as null.
                HashMap map = new HashMap();
                map.put("openId", data.get("openid"));
                map.put("accessToken", data.get("accessToken"));
                map.put("unionId", data.get("unionid"));
                map.put("refreshToken", data.get("refreshToken"));
                map.put("expiresIn", data.get("expires_in"));
                // This call dispatches to the subclass override when there is one, so
                // WechatBindLoginPresenter sends its extra fields from here.
                loginWithWechat(map);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                getView().showToast("微信登陆失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                getView().showToast("取消微信登陆");

            }
        });

    }

}
