// Stand-in for RongCloud IMKit (io.rong.imkit), not served here: the kit's entry point over the
// in-memory RongIMClient: init, connect, user info provider/cache, receive listeners, status.
package io.rong.imkit;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static Context appContext;
    private static String appKey;
    private boolean newComingMessageIcon;
    private boolean unreadMessageIcon;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String key) {
        appContext = context.getApplicationContext();
        appKey = key;
        RongIMClient.registerMessageType(TextMessage.class);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setUserInfoProvider(UserDataProvider.UserInfoProvider provider, boolean isCacheUserInfo) {
        RongUserInfoManager.getInstance().setUserInfoProvider(provider, isCacheUserInfo);
    }

    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.addOnReceiveMessageListener(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.removeOnReceiveMessageListener(listener);
    }

    /**
     * Both icon flags are only recorded and nothing here reads them, while IMKit uses them to show
     * the new-message and unread-message buttons in a conversation.
     */
    public void enableNewComingMessageIcon(boolean enable) {
        newComingMessageIcon = enable;
    }

    public void enableUnreadMessageIcon(boolean enable) {
        unreadMessageIcon = enable;
    }

    public void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }
}
