/*
 * Drives an app detail screen. loadAppDetail fetches the application by the view's id, shows it,
 * and then requests and shows the owner's user info using the bean's user code. While the view is
 * attached, a message listener reads the JSON extra of incoming card messages and, by its type,
 * tells the view about a payment. attachView adds this listener and detachView removes it, so the
 * two calls must be paired. Every request is composed with bindLifecycle() and sends failures to
 * an ErrorHandler built on the view.
 */
package app.presenter2;

import com.fenvetro.app.bean.AppUserBean;
import com.fenvetro.city.bean.LuckyBean;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ComMsgExtBean;
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.provider.message.CardMessage;
import com.velradex.core.data.protocol.BaseResp;

import app.framework.mvp.base.BasePresenter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.api2.AppApi;
import app.api2.ApiFactory;
import app.common2.ErrorHandler;
import app.promote.AppUserView;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.jetbrains.annotations.NotNull;

public class AppDetailPresenter extends BasePresenter<AppUserView> {
    private AppApi api = ApiFactory.create();

    /**
     * This static forwarder lets the anonymous subscriber in loadAppDetail reach the private
     * request through AppDetailPresenter.this.
     */
    public static void loadUserInfo(AppDetailPresenter presenter, String userCode) {
        presenter.requestUserInfo(userCode);
    }

    private void requestUserInfo(String userCode) {
        api.getAppUser(userCode)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<AppUserBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<AppUserBean> resp) {
                        // A response with empty data leaves the view unchanged.
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        getView().showAppUser(resp.getData());
                    }
                });
    }

    public void loadApplicationState() {
        api.getStringValue(getView().getApplicationId())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> baseResp) {

                    }
                });
    }

    @Override
    public void attachView(AppUserView view) {
        super.attachView(view);
        // The listener is registered on attach so that incoming card messages can show the pay
        // success dialog or the pay result while this view is shown.
        RongIM.addOnReceiveMessageListener(messageListener);
    }

    @Override
    public void detachView() {
        // The listener calls getView(), so it is removed before super.detachView() releases the
        // view.
        RongIM.removeOnReceiveMessageListener(messageListener);
        super.detachView();
    }

    /**
     * This one instance is created with the presenter, which lets attachView and detachView add
     * and remove the same listener.
     */
    private RongIMClient.OnReceiveMessageWrapperListener messageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof CardMessage) {
                CardMessage cardMessage = (CardMessage) messageContent;
                try {
                    // A JSON parse failure, or a null bean that makes getType() throw, ends up in
                    // the catch below. Such a message is then dropped without reaching the view.
                    ComMsgExtBean extBean = GsonUtils.fromJson(cardMessage.getExtra(), ComMsgExtBean.class);
                    // Type 92 shows the pay success dialog and type 93 reports a pay result. Any
                    // other type is ignored.
                    if (extBean.getType() == 92) {
                        getView().showPaySuccessDialog();
                    } else if (extBean.getType() == 93) {
                        getView().onPayResult();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns true for every message, whether or not it is a card message.
            return true;
        }
    };

    public void followUser(boolean follow, String userCode) {
        getView().showLoading();
        api.getUserInfoText(userCode)
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<String> stringBaseResp) {
                        // The event carries the requested follow flag and user code. It is posted
                        // whenever the request emits, without checking the returned string.
                        FollowEvent.post(userCode, follow);
                    }
                });
    }

    public void loadAppDetail() {
        api.getApplicationById(getView().getApplicationId())
                .compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<ApplicationBean>>(getView()) {
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull BaseResp<ApplicationBean> resp) {
                        ApplicationBean bean = resp.getData();
                        if (ObjectUtils.isEmpty(bean)) {
                            return;
                        }
                        getView().showAppDetail(bean);
                        // The user info request needs the owner's code, which is known only after
                        // the application bean arrives, so it is chained here.
                        loadUserInfo(AppDetailPresenter.this, bean.getUserCode());
                    }
                });
    }

    public void loadLuckyInfo() {
        api.getLucky().compose(bindLifecycle())
                .subscribe(new ErrorHandler<BaseResp<LuckyBean>>(getView()) {
                    @Override
                    public void onNext(@NotNull BaseResp<LuckyBean> resp) {
                        // A response with empty data leaves the view unchanged. Otherwise the
                        // amount and coin type strings go to the view as returned.
                        if (ObjectUtils.isEmpty(resp.getData())) {
                            return;
                        }
                        String amount = resp.getData().getAmount();
                        String coinType = resp.getData().getCoinType();
                        getView().showResult(amount, coinType);

                    }
                });
    }

}
