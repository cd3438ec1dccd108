/*
 * Sets up RongCloud IM for the app. It configures vendor push, initializes RongIM with the given
 * key, enables new and unread message indicators, and installs this package's user info provider,
 * receive listener, list behavior listener, list item provider and chat activity. It then
 * registers the custom message types and a connection status listener. APPLICATION_PREFIX marks
 * target ids of application accounts rather than people.
 */
package app.conversation;

import android.app.Application;

import com.DalteRo.citybei.config.rong.IntegralWorkMessage;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.chat.ui.fragment.PrivateChatActivity;
import com.fenvetro.provider.message.CardMessage;

import app.helper.LoginHelper;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.MessageContent;
import io.rong.push.RongPushClient;
import io.rong.push.pushconfig.PushConfig;

import java.util.ArrayList;
import java.util.List;

public class RongInitializer {

    /**
     * Callers test ids with contains(). UserInfoProvider splits an id on ':' and takes the second
     * part, so "application:42" yields "42".
     */
    public static final String APPLICATION_PREFIX = "application:";

    public static void init(Application app, String key) {
        PushConfig pushConfig = new PushConfig.Builder()
                .enableMiPush("YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
                .enableHWPush(true)
                .enableVivoPush(true)
                .enableMeiZuPush("YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                .enableOppoPush("YOUR_OPPO_APP_KEY",
                        "YOUR_OPPO_APP_SECRET")
                .build();
        // The push configuration is set before RongIM.init is called.
        RongPushClient.setPushConfig(pushConfig);

        RongIM.init(app, key);
        RongIM.getInstance().enableNewComingMessageIcon(true);//显示新消息提醒
        RongIM.getInstance().enableUnreadMessageIcon(true);//显示未读消息数目

        UserInfoProvider userInfoProvider = new UserInfoProvider();
        // The true flag asks the SDK to cache user info. UserInfoProvider returns null and fills
        // that cache asynchronously through refreshUserInfoCache.
        RongIM.setUserInfoProvider(userInfoProvider, true);


        RongIM.addOnReceiveMessageListener(new ReceiveMessageWrapper());
        RongConfigCenter.conversationListConfig().setDataProcessor(new ConversationDataProcessor());
        RongConfigCenter.conversationListConfig().setBehaviorListener(new ConversationBehaviorListener());
        // Private and group chats open in the app's own screen instead of the SDK default.
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, PrivateChatActivity.class);
        //配置单聊列表 ItemProvider
        RongConfigCenter.conversationListConfig().getProviderManager().replaceProvider(PrivateConversationProvider.class, new PrivateConversationProvider2());




        // The custom message classes are registered with the SDK so messages of these types can be
        // handled.
        List<Class<? extends MessageContent>> messageContents = new ArrayList<>();
        messageContents.add(IntegralWorkMessage.class);
        messageContents.add(CardMessage.class);
        RongIMClient.registerMessageType(messageContents);

        setConnectionListener();
    }

    private static void setConnectionListener() {
        RongIM.getInstance().setConnectionStatusListener(connectionStatus -> {
            // Being signed in on another client shows an expiry toast and logs out locally. A
            // blocked account only shows a toast and stays logged in.
            if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                //账号在其他客户端登录
                ToastUtils.showShort("登陆过期");
                LoginHelper.logout();
            } else if (connectionStatus.equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED)) {
                ToastUtils.showShort("您的聊天功能已被封禁，请联系管理员！");
            }
        });
    }

}
