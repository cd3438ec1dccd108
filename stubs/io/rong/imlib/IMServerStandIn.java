// Not a RongCloud class: the stand-in IM's server side, for the backend stand-in and tests.
// Which user a token belongs to (by default the token's user part: the text before the first ':'),
// delivery of incoming messages (encoded as the server sends them: object name + JSON bytes,
// decoded by the type registered with RongIMClient.registerMessageType), and a hook that sees every
// message the app sends.
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public final class IMServerStandIn {
    public interface TokenLookup {
        /** The user id a token belongs to, or null when the token is not valid. */
        String userIdFor(String token);
    }

    public interface OutgoingListener {
        void onSent(Message message);
    }

    private static TokenLookup tokenLookup = token -> {
        int i = token.indexOf(':');
        return i < 0 ? token : token.substring(0, i);
    };
    private static OutgoingListener outgoingListener;

    private IMServerStandIn() {
    }

    public static void setTokenLookup(TokenLookup lookup) {
        tokenLookup = lookup;
    }

    public static void setOutgoingListener(OutgoingListener listener) {
        outgoingListener = listener;
    }

    static String userIdForToken(String token) {
        return tokenLookup.userIdFor(token);
    }

    static void onSent(Message message) {
        if (outgoingListener != null) {
            outgoingListener.onSent(message);
        }
    }

    /** The account logged in on another client: this one is kicked offline. */
    public static void kickOffline() {
        RongIMClient.getInstance().kickedOffline();
    }

    /** Delivers a message that arrives from senderUserId in the conversation (type, targetId). */
    public static Message deliver(Conversation.ConversationType type, String targetId, String senderUserId,
                                  MessageContent content) {
        Message message = Message.obtain(targetId, type, content);
        message.setSenderUserId(senderUserId);
        RongIMClient.getInstance().receive(message);
        return message;
    }

    /**
     * Delivers a message given as the server sends it. Returns null when objectName has no
     * registered type.
     */
    public static Message deliver(Conversation.ConversationType type, String targetId, String senderUserId,
                                  String objectName, byte[] json) {
        Class<? extends MessageContent> cls = RongIMClient.getInstance().messageType(objectName);
        if (cls == null) {
            return null;
        }
        try {
            MessageContent content = cls.getConstructor(byte[].class).newInstance((Object) json);
            return deliver(type, targetId, senderUserId, content);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot decode " + objectName, e);
        }
    }
}
