/*
 * Web page screen opened through startWithUrl, which stores the address under "key_data_url" for
 * initListeners to load into the container. While the screen exists it listens for incoming Rong
 * messages and closes itself when a card message's extra JSON has type 84. The listener is added
 * in initListeners and removed in onDestroy. The back button closes the page and then opens the
 * system message screen.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.provider.bean.ComMsgExtBean;
import com.fenvetro.provider.message.CardMessage;
import com.velradex.core.ui.activity.BaseWebViewActivity;

import app.shared.provider.presenter.WebPresenter;
import app.lchat.user.databinding.ActivityWebAlipayBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import com.blankj.utilcode.util.ActivityUtils;

@Route(path = "/user_module/activity_web_ali_pay")
public class WebAlipayActivity extends BaseWebViewActivity<ActivityWebAlipayBinding, WebPresenter> {
    public static void startWithUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("key_data_url", url);
        ActivityUtils.startActivity(bundle, WebAlipayActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();

        String url = getIntent().getStringExtra("key_data_url");
        initAgentWeb(binding.container, url);

        binding.backButton.setOnClickListener(this::onBackClick);

        RongIM.addOnReceiveMessageListener(messageListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RongIM.removeOnReceiveMessageListener(messageListener);
    }

    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    public ActivityWebAlipayBinding inflateBinding() {
        return ActivityWebAlipayBinding.inflate(getLayoutInflater());
    }

    /**
     * Field initialisers run during construction, so this listener exists before initListeners
     * registers it, and onDestroy removes the same instance.
     */
    private RongIMClient.OnReceiveMessageWrapperListener messageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            MessageContent content = message.getContent();
            if (content instanceof CardMessage) {
                CardMessage cardMessage = (CardMessage) content;
                try {
                    // Any exception from parsing the extra or reading its type is printed, and the
                    // message is otherwise ignored.
                    ComMsgExtBean bean = GsonUtils.fromJson(cardMessage.getExtra(), ComMsgExtBean.class);
                    if (bean.getType() == 84) {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        }
    };

    private void onBackClick(View v) {
        finish();

        // Navigation runs after finish, so the system message screen opens as this one closes.
        ARouter.getInstance().build("/chat_module/activity_system_message").navigation();
    }
}
