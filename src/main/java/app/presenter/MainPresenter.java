/*
 * Drives the main screen's view. It fetches an announcement, the user's profile and an integral
 * progress figure, and listens for incoming chat messages while a view is attached. attachView
 * registers the message listener and detachView removes it, so messages are handled only between
 * those two calls. An incoming integral message reloads the progress, and the result is compared
 * with the last stored amount to decide whether the balance is refreshed. Card messages carrying
 * type code 85 or 86 trigger navigation or a toast. Network results pass through bindToLifecycle
 * and an ErrorHandler tied to the view.
 */
package app.presenter;

import android.content.Intent;

import com.DalteRo.citybei.R;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.DalteRo.citybei.config.rong.IntegralWorkMessage;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.city.event.ReleaseRedPacketSuccessEvent;
import com.fenvetro.provider.bean.ComMsgExtBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.event.VideoPageEvent;
import com.fenvetro.provider.message.CardMessage;
import com.velradex.core.data.protocol.BaseResp;

import app.api.ApiService;
import app.api.ApiServiceFactory;
import app.feed.view.NoticeView;
import common.api.CommonApi;
import common.api.CommonApiFactory;
import app.data.db.UserManager;
import app.common2.ErrorHandler;
import app.api4.UserApi;
import app.api4.ApiFactory;
import core.util.AccountCache;
import core.util.BalanceRefresher;
import core.util.ToastHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class MainPresenter extends BasePresenter<NoticeView> {
    private static final String TAG = "MainPresenter";
    private UserApi userRepository = ApiFactory.create();
    private CommonApi commonRepository = CommonApiFactory.create();
    private ApiService homeRepository = ApiServiceFactory.create();
    /**
     * Last amount reported by the progress endpoint. 0 means nothing has been stored yet, so the
     * first response only sets this baseline.
     */
    private double obtainedAmount = 0;

    @Override
    public void detachView() {
        super.detachView();
        // Pairs with the registration in attachView. Without it, messages would keep reaching this
        // presenter after its view is detached.
        RongIM.removeOnReceiveMessageListener(messageListener);
    }

    @Override
    public void attachView(NoticeView mvpView) {
        super.attachView(mvpView);
        RongIM.addOnReceiveMessageListener(messageListener);
    }

    /**
     * Initialised when the presenter is constructed, so it exists before attachView can register
     * it.
     */
    private RongIMClient.OnReceiveMessageWrapperListener messageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            MessageContent messageContent = message.getContent();
            if (messageContent instanceof IntegralWorkMessage) {
                loadIntegralProgress();
            }
            if (messageContent instanceof CardMessage) {
                CardMessage cardMessage = (CardMessage) messageContent;
                try {
                    // Any exception from parsing the extra or reading the parsed fields lands in
                    // the catch below, so one bad card is logged and the listener carries on.
                    ComMsgExtBean comMsgExtBean = GsonUtils.fromJson(cardMessage.getExtra(),ComMsgExtBean.class);
                    if (comMsgExtBean.getType() == 85){//红包发布成功
                        // Starts the routed activity as a new task with 3 under
                        // key_system_web_skip. It then posts a video page event with 0 and a
                        // release event carrying the card's content and title.
                        ARouter.getInstance().build("/lchat_module/activity_main")
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .withInt("key_system_web_skip",3)
                                .navigation();
                        VideoPageEvent.post(0);
                        ReleaseRedPacketSuccessEvent.post(comMsgExtBean.getContent(),comMsgExtBean.getTitle());
                    } else if (comMsgExtBean.getType() == 86){//商圈发布成功
                        ToastHelper.show(R.layout.toast_search_red_packet,"您的商圈红包发布成功");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Returns true for every message, whatever its content type.
            return true;
        }
    };

    public void loadNotice() {
        homeRepository.fetchAnnouncement()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<NoticeBean>>(getView()) {

                    @Override
                    public void onNext(@NonNull BaseResp<NoticeBean> listDtoBaseResp) {
                        NoticeBean data = listDtoBaseResp.getData();
                        // Nothing is shown for empty data, and nothing unless the visible flag
                        // equals exactly 1. For example, a visible value of 0 or 2 skips the
                        // notice.
                        if (ObjectUtils.isEmpty(data))
                            return;
                        if (data.getVisible() != 1)
                            return;
                        getView().showNotice(listDtoBaseResp.getData());
                    }
                });
    }

    public void connectRongIm() {
        // Skips only when already CONNECTED. Any other status starts a connect with the cached
        // token, and the empty callbacks report neither success nor failure.
        if (RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)
            return;
        RongIM.connect(AccountCache.getRongToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {

            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }
        });
    }

    public void loadIntegralProgress() {
        homeRepository.fetchIntegralProgress()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<QddIntegralProgress>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<QddIntegralProgress> listDtoBaseResp) {
                        QddIntegralProgress data = listDtoBaseResp.getData();
                        if (ObjectUtils.isEmpty(data))
                            return;
                        // Compares against the previous amount before overwriting it. In the other
                        // order the two would always match and no refresh would happen. Example:
                        // stored 5.0 and a response of 7.5 trigger a refresh, then 7.5 is stored,
                        // so a second 7.5 does not.
                        refreshIfAmountIncreased(data.getObtainedAmount());
                        obtainedAmount = data.getObtainedAmount();
                    }
                });

    }

    //新增余额增加才会刷新数据
    private void refreshIfAmountIncreased(double aDouble) {
        try {
            // A stored 0 skips the comparison, so the first response never triggers a refresh. The
            // same holds while the server keeps reporting 0.
            if (obtainedAmount == 0)
                return;
            if (aDouble > obtainedAmount){
                // Only an increase refreshes; an equal or lower amount leaves the balance alone.
                BalanceRefresher.getInstance().refresh();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadUserInfo() {
        userRepository.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<UserBean> listDtoBaseResp) {
                        if (ObjectUtils.isEmpty(listDtoBaseResp.getData()))
                            return;
                        // The user is stored for every non-empty response, before the first-login
                        // check.
                        UserManager.getInstance().insert(listDtoBaseResp.getData());
                        if (ObjectUtils.isNotEmpty(listDtoBaseResp.getData()) && listDtoBaseResp.getData().isFirstLogin()){
                            // The dialog appears only when isFirstLogin is true, and receives the
                            // reward amount and coin logo from the same response.
                            getView().showNoticeDialog(listDtoBaseResp.getData().getRewardAmount(),listDtoBaseResp.getData().getCoinLogo());
                        }
                    }
                });
    }

}
