/*
 * Listener for incoming messages that RongInitializer registers. It logs each message's content,
 * marks messages from application accounts as read right away, and logs the extra of card
 * messages.
 */
package app.conversation;

import com.fenvetro.provider.message.CardMessage;

import com.blankj.utilcode.util.LogUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class ReceiveMessageWrapper extends RongIMClient.OnReceiveMessageWrapperListener {
    private static final String TAG = "ComOnReceiveMessageWrap";

    /**
     * 收到消息时回调；应用号的消息直接清除未读状态。
     */
    @Override
    public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
        MessageContent content = message.getContent();
        LogUtils.d(TAG, "onReceived: content.toString():" + content.toString());

        if (message.getTargetId().contains(RongInitializer.APPLICATION_PREFIX)) {
            // Messages from application accounts never build up an unread count. The null callback
            // means the result of the clear is ignored.
            RongIMClient.getInstance().clearMessagesUnreadStatus(message.getConversationType(), message.getTargetId(), null);
            return true;
        }

        if (content instanceof CardMessage) {
            CardMessage cardMessage = (CardMessage) content;
            LogUtils.d(TAG, "onReceived: cardMessage.toString():" + cardMessage.getExtra());
        }

        // Every path returns true, whether or not the message was a card.
        return true;
    }


}
