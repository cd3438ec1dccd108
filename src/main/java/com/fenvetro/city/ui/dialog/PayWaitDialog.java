/*
 * A centred popup that waits for confirmation of a top-up order, identified by payBean's
 * bizOrderId. onCreate shows the title and order id, then starts a one-second ticker that rewrites
 * the status line. It also registers a RongIM receive listener. When a matching CardMessage
 * arrives, the listener stops the ticker and switches the text to the success wording. onDestroy
 * unregisters the listener and disposes the ticker, so both live exactly as long as the popup.
 * showPayWaitPopup builds the popup so only the close button can dismiss it, and dismissal
 * destroys it.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.fenvetro.provider.bean.ComMsgExtBean;
import com.fenvetro.provider.bean.PayBean;
import com.fenvetro.provider.event.VideoPageEvent;
import com.fenvetro.provider.message.CardMessage;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.city.ui.binding.DialogPayWaitBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.lxj.xpopup.util.XPopupUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.concurrent.TimeUnit;

/**
 * description 。充值成功弹窗
 */
public class PayWaitDialog extends BaseCenterPopup<DialogPayWaitBinding> {

    private String title;
    private PayBean payBean;
    /**
     * Handle of the one-second ticker started in onCreate; it is nulled once disposed, so the
     * listener and onDestroy never dispose it twice.
     */
    private Disposable disposable;

    public PayWaitDialog(@NonNull Context context, String title, PayBean payBean) {
        super(context);
        this.title = title;
        this.payBean = payBean;
    }

    /**
     * Field-held instance so that the exact same object passed to addOnReceiveMessageListener can
     * later be passed to removeOnReceiveMessageListener.
     */
    private RongIMClient.OnReceiveMessageWrapperListener receiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {

        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {

            MessageContent messageContent = message.getContent();
            if (messageContent instanceof CardMessage) {
                CardMessage content = (CardMessage) messageContent;
                try {
                    // Any parse failure, or a null extBean or title, throws inside this try and is
                    // only printed, so the message is ignored and the dialog keeps waiting.
                    ComMsgExtBean extBean = GsonUtils.fromJson(content.getExtra(), ComMsgExtBean.class);
                    // Only extra payloads whose type is 84 are considered; every other card
                    // message is skipped.
                    if (extBean.getType() == 84) {
                        String bizOrderId = extBean.getTitle();
                        // The order id is compared as text, so a numeric bizOrderId such as 1024
                        // matches only the exact title "1024".
                        if (bizOrderId.equals(String.valueOf(payBean.getBizOrderId()))) {
                            // Disposing the ticker first keeps showCheckProgress from overwriting
                            // the success message on its next tick.
                            if (disposable != null) {
                                disposable.dispose();
                                disposable = null;
                            }

                            //是当前的充值消息
                            binding.tvStatus.setText("恭喜您");
                            binding.tvMessage.setText("订单充值成功");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    };

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Tick handler for Observable.interval, which emits 0, 1, 2, … starting one second after
     * subscription. After three seconds the message therefore ends in "2", replacing the order id
     * shown initially.
     */
    private void showCheckProgress(Long s) throws Exception {
        binding.tvMessage.setText("正在检查付款信息：" + s);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // Routes to the main activity in a new task with key_system_web_skip set to 3, then posts
        // VideoPageEvent 0; the popup itself is not dismissed here.
        binding.btnGoHome.setOnClickListener(v -> {
            ARouter.getInstance()
                    .build("/lchat_module/activity_main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withInt("key_system_web_skip", 3)
                    .navigation();
            VideoPageEvent.post(0);
        });
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(String.format("正在检查付款信息：%s", payBean.getBizOrderId()));

        //每秒刷新付款检查提示
        disposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::showCheckProgress, Throwable::printStackTrace);

        // Registered after the ticker starts, so a matching message can always find a disposable
        // to cancel.
        RongIM.addOnReceiveMessageListener(receiveListener);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pay_wait;
    }

    @Override
    public int getMaxWidth() {
        // Caps the popup at 80% of the app width, e.g. 864 px on a 1080 px wide window.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RongIM.removeOnReceiveMessageListener(receiveListener);
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public DialogPayWaitBinding getViewBinding() {
        return DialogPayWaitBinding.bind(getContentView());
    }


    /**
     * Back press, outside touch and auto-dismiss are all disabled, so the popup can only be closed
     * through ivClose or onDestroy. isDestroyOnDismiss makes dismissal run onDestroy, which
     * releases the listener and ticker.
     */
    public void showPayWaitPopup() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .autoDismiss(false)
                .moveUpToKeyboard(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }
}
