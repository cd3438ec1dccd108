/*
 * Decides where the splash screen goes next. checkAuditAndNavigate either takes the normal path
 * directly or asks the server for an audit flag. A flag of 0 leads to enterApp, while an empty
 * response, any other value or an error falls back to the normal path. The normal path opens the
 * splash video when either token is missing. Otherwise it connects chat with the cached token and
 * routes on the result.
 */
package app.presenter;

import com.DalteRo.citybei.bean.AuditBean;
import com.velradex.core.data.protocol.BaseResp;

import app.api.ApiServiceFactory;
import app.feed.view.SplashView;
import app.helper.ClickGuard;
import app.common2.ErrorHandler;
import core.util.AccountCache;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class SplashPresenter extends BasePresenter<SplashView> {
    private static final String TAG = "SplashPresenter";

    private void connectRongIm() {
        RongIM.connect(AccountCache.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                // Success opens the splash ad before closing the splash.
                getView().openSplashAd();
                getView().closeSplash();
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                // Failure opens the splash video and logs the chat session out. closeSplash is not
                // called on this branch.
                getView().openSplashVideo();
                RongIM.getInstance().logout();
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }
        });
    }

    public void checkAuditAndNavigate() {
        LogUtils.i("aaaaaaa",AccountCache.getAppCode());
        // A cached app code equal to this literal skips the audit request entirely.
        if (AccountCache.getAppCode().equals("citybei")){
            normalNext();
            return;
        }
        ApiServiceFactory.create().fetchAudit()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<AuditBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<AuditBean> listDtoBaseResp) {
                        if (ObjectUtils.isEmpty(listDtoBaseResp) || ObjectUtils.isEmpty(listDtoBaseResp.getData())) {
                            navigateNext(SplashPresenter.this);
                            return;
                        }
                        // Only 0 enters the app directly; for example, 1 takes the normal path
                        // below.
                        if (listDtoBaseResp.getData().getAppAudit() == 0) {
                            enterApp();
                            return;
                        }
                        //显示对应的界面
                        navigateNext(SplashPresenter.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ErrorHandler's own error handling runs first, then navigation
                        // proceeds anyway, so a failed request never leaves the splash stuck.
                        super.onError(e);
                        navigateNext(SplashPresenter.this);
                    }
                });
    }

    /**
     * Static entry point that only delegates to the private normalNext of the given presenter.
     */
    public static void navigateNext(SplashPresenter presenter) {
        presenter.normalNext();
    }

    private void normalNext() {
        // Both tokens must be non-empty to attempt the connection. For example, a stored login
        // token with no chat token still goes to the video.
        if (StringUtils.isEmpty(AccountCache.getToken()) || StringUtils.isEmpty(AccountCache.getRongToken())){
            LogUtils.d(TAG,"normalNext: startLoginActivity");
            getView().openSplashVideo();
            getView().closeSplash();
        } else {
            LogUtils.d(TAG,"normalNext: startRongImLogin");
            connectRongIm();
        }

    }

    public void enterApp() {
        // Set before the agreement check, so it stays set when the agreement is shown and the
        // method returns early.
        ClickGuard.getInstance().setClickBlocked(true);
        if (!AccountCache.isAgreed()) {
            getView().showUserAgreement();
            return;
        }
        if (StringUtils.isEmpty(AccountCache.getToken())) {
            getView().openSplashVideo();
        }else {
            getView().openAudit();
        }
        // Runs for both token branches, but not before the agreement is accepted.
        getView().closeSplash();
    }

}
