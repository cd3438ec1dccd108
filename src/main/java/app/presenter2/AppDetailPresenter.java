package app.presenter2;

import com.fenvetro.app.bean.AppUserBean;
import com.fenvetro.app.bean.LuckyBean;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ComMsgExtBean;
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.provider.message.CardMessage;
import com.velradex.core.data.protocol.BaseResp;

import core.mvp.BasePresenter;
import g.g.a.c.e0;
import g.g.a.c.n0;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.promote.AppUserView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import o.c.a.d_2;

public class AppDetailPresenter extends BasePresenter<AppUserView> {
    private AppApi api = ApiFactory.create();

    /**
     * Static entry point that requests user info for the given presenter; loadAppDetail calls it
     * with the owner code from the loaded application.
     */
    public static void loadUserInfo(AppDetailPresenter presenter, String userCode) {
        presenter.requestUserInfo(userCode);
    }

    private void requestUserInfo(String userCode) {
        api.getAppUser(userCode)
                .q0(bindLifecycle())
                .a(new ErrorHandler<BaseResp<AppUserBean>>(getView()) {
                    @Override
                    public void onNext(@i.b.r0.e_2 BaseResp<AppUserBean> resp) {
                        if (n0.n(resp.getData())) {
                            return;
                        }
                        getView().showAppUser(resp.getData());
                    }
                });
    }

    public void loadApplicationState() {
        api.getStringValue(getView().getApplicationId())
                .q0(bindLifecycle())
                .a(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@i.b.r0.e_2 BaseResp<String> baseResp) {

                    }
                });
    }

    @Override
    public void attachView(AppUserView view) {
        super.attachView(view);
        // The listener is registered on attach so that incoming card messages can switch the
        // loading state while this view is shown.
        RongIM.addOnReceiveMessageListener(messageListener);
    }

    private RongIMClient.OnReceiveMessageWrapperListener messageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int i, boolean b, boolean b1) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof CardMessage) {
                CardMessage cardMessage = (CardMessage) messageContent;
                try {
                    ComMsgExtBean extBean = e0.h(cardMessage.getExtra(), ComMsgExtBean.class);
                    if (extBean.getType() == 92) {
                        getView().showLoading2();
                    } else if (extBean.getType() == 93) {
                        getView().hideLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };

    /**
     * follow is not part of the request; it is only carried into the posted FollowEvent once the
     * call delivers a response.
     */
    public void followUser(boolean follow, String userCode) {
        getView().showLoading();
        api.getUserInfoText(userCode)
                .q0(bindLifecycle())
                .a(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@i.b.r0.e_2 BaseResp<String> stringBaseResp) {
                        FollowEvent.post(userCode, follow);
                    }
                });
    }

    public void loadAppDetail() {
        api.getApplicationById(getView().getApplicationId())
                .q0(bindLifecycle())
                .a(new ErrorHandler<BaseResp<ApplicationBean>>(getView()) {
                    @Override
                    public void onNext(@i.b.r0.e_2 BaseResp<ApplicationBean> resp) {
                        ApplicationBean bean = resp.getData();
                        if (n0.n(bean)) {
                            return;
                        }
                        getView().showAppDetail(bean);
                        // User info needs the owner code from the detail, so it is requested only
                        // after the detail arrives.
                        loadUserInfo(AppDetailPresenter.this, bean.getUserCode());
                    }
                });
    }

    public void loadLuckyInfo() {
        api.getLucky().q0(bindLifecycle())
                .a(new ErrorHandler<BaseResp<LuckyBean>>(getView()) {
                    @Override
                    public void onNext(@d_2 BaseResp<LuckyBean> resp) {
                        String amount = resp.getData().getAmount();
                        String coinType = resp.getData().getCoinType();
                        getView().showResult(amount, coinType);

                    }
                });
    }

}
