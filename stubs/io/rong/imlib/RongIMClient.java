// Stand-in for RongCloud IMLib (io.rong.imlib), not served here: a small IM kept in memory.
// connect() answers with the user id that IMServerStandIn resolves from the token; messages sent
// are stored in their conversation (and handed to IMServerStandIn's outgoing hook); messages
// delivered through IMServerStandIn are decoded by their registered type, stored, counted as
// unread and passed to every receive listener on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every result here is computed in memory and handed to its callback before the method returns, on
 * the caller's thread, whereas the RongCloud SDK answers after a server or database round trip.
 * Only receive() can defer its listener calls, posting them to the main thread.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> messages = new HashMap<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private final List<OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private ConnectionStatusListener connectionStatusListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    private String currentUserId;
    private int nextMessageId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public enum ErrorCode {
        UNKNOWN, PARAMETER_ERROR, RC_MSG_SEND_FAIL, RC_NET_UNAVAILABLE
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONN_TOKEN_EXPIRE, RC_CONN_USER_BLOCKED, RC_CONNECTION_EXIST, UNKNOWN
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT,
            TOKEN_INCORRECT, CONN_USER_BLOCKED, SIGN_OUT, SUSPEND, TIMEOUT
        }

        void onChanged(ConnectionStatus connectionStatus);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /**
         * @param left        messages still to come in this batch
         * @param hasPackage  whether more batches are waiting on the server
         * @param offline     whether the message was kept offline
         */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.doConnect(token, callback);
    }

    private void doConnect(String token, ConnectCallback callback) {
        String userId = TextUtils.isEmpty(token) ? null : IMServerStandIn.userIdForToken(token);
        if (TextUtils.isEmpty(userId)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            }
            return;
        }
        currentUserId = userId;
        if (callback != null) {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        }
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(userId);
        }
    }

    /** The server dropped this client because the account logged in on another one. */
    void kickedOffline() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (connectionStatusListener != null) {
            connectionStatusListener.onChanged(newStatus);
        }
    }

    public void logout() {
        currentUserId = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.connectionStatusListener = listener;
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            MessageTag tag = type.getAnnotation(MessageTag.class);
            if (tag != null) {
                INSTANCE.messageTypes.put(tag.value(), type);
            }
        }
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        registerMessageType(Collections.<Class<? extends MessageContent>>singletonList(type));
    }

    /** The registered class for an object name, or null. */
    Class<? extends MessageContent> messageType(String objectName) {
        return messageTypes.get(objectName);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        if (listener != null && !INSTANCE.receiveListeners.contains(listener)) {
            INSTANCE.receiveListeners.add(listener);
        }
    }

    public static void removeOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        INSTANCE.receiveListeners.remove(listener);
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    private synchronized Conversation store(Message message) {
        if (message.getMessageId() == 0) {
            message.setMessageId(nextMessageId++);
        }
        String k = key(message.getConversationType(), message.getTargetId());
        Conversation c = conversations.remove(k);
        if (c == null) {
            c = Conversation.obtain(message.getConversationType(), message.getTargetId());
            messages.put(k, new ArrayList<>());
        }
        conversations.put(k, c);
        messages.get(k).add(message);
        c.setLatestMessage(message.getContent());
        c.setSentTime(message.getSentTime());
        return c;
    }

    /**
     * pushContent and pushData are ignored here, while the SDK uses them for the offline push
     * notification.
     */
    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        store(message);
        if (callback != null) {
            callback.onAttached(message);
        }
        IMServerStandIn.onSent(message);
        // No network step exists here, so onSuccess always follows onAttached and onError is never
        // called, unlike the SDK, which reports send failures through onError.
        if (callback != null) {
            callback.onSuccess(message);
        }
    }

    /** An incoming message: stored, counted unread, handed to the listeners on the main thread. */
    void receive(final Message message) {
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        synchronized (this) {
            Conversation c = store(message);
            if (!message.getReceivedStatus().isRead()) {
                c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
            }
        }
        Runnable dispatch = () -> {
            for (OnReceiveMessageWrapperListener l : receiveListeners) {
                // left, hasPackage and offline are always 0, false and false here, whereas the SDK
                // passes the real batch state. The boolean that each listener returns is ignored.
                l.onReceived(message, 0, false, false);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch.run();
        } else {
            new Handler(Looper.getMainLooper()).post(dispatch);
        }
    }

    public synchronized void getConversationList(ResultCallback<List<Conversation>> callback,
                                                 Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        for (Conversation c : conversations.values()) {
            if (wanted == null || wanted.contains(c.getConversationType())) {
                list.add(0, c);
            }
        }
        callback.onSuccess(list);
    }

    public synchronized void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                                int count, ResultCallback<List<Message>> callback) {
        List<Message> all = messages.get(key(type, targetId));
        List<Message> list = new ArrayList<>();
        if (all != null) {
            for (int i = all.size() - 1; i >= 0 && list.size() < count; i--) {
                Message m = all.get(i);
                if (oldestMessageId <= 0 || m.getMessageId() < oldestMessageId) {
                    list.add(m);
                }
            }
        }
        callback.onSuccess(list);
    }

    public synchronized void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int total = 0;
        for (Conversation c : conversations.values()) {
            total += c.getUnreadMessageCount();
        }
        callback.onSuccess(total);
    }

    public synchronized void getUnreadCount(Conversation.ConversationType type, String targetId,
                                            ResultCallback<Integer> callback) {
        Conversation c = conversations.get(key(type, targetId));
        callback.onSuccess(c == null ? 0 : c.getUnreadMessageCount());
    }

    public synchronized void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                                       ResultCallback<Boolean> callback) {
        Conversation c = conversations.get(key(type, targetId));
        List<Message> list = messages.get(key(type, targetId));
        if (list != null) {
            for (Message m : list) {
                m.getReceivedStatus().setRead();
            }
        }
        if (c != null) {
            c.setUnreadMessageCount(0);
        }
        if (callback != null) {
            callback.onSuccess(c != null);
        }
    }

    public synchronized void setMessageReceivedStatus(int messageId, Message.ReceivedStatus receivedStatus,
                                                      ResultCallback<Boolean> callback) {
        boolean found = false;
        for (Map.Entry<String, List<Message>> e : messages.entrySet()) {
            for (Message m : e.getValue()) {
                if (m.getMessageId() == messageId) {
                    found = true;
                    Conversation c = conversations.get(e.getKey());
                    if (!m.getReceivedStatus().isRead() && receivedStatus.isRead() && c != null
                            && c.getUnreadMessageCount() > 0) {
                        c.setUnreadMessageCount(c.getUnreadMessageCount() - 1);
                    }
                    m.setReceivedStatus(receivedStatus);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
    }
}
