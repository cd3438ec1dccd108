// Stand-in for RongCloud IMKit (io.rong.imkit): a conversation as the list shows it: the
// conversation itself (mCore), the title and a one-line text of its latest message.
package io.rong.imkit.conversationlist.model;

import android.content.Context;

import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class BaseUiConversation {
    public Conversation mCore;
    public Context mContext;
    public String mTitle;
    public CharSequence mConversationContent;

    public BaseUiConversation(Context context, Conversation conversation) {
        mContext = context;
        mCore = conversation;
        UserInfo info = RongUserInfoManager.getInstance().getUserInfo(conversation.getTargetId());
        mTitle = info != null && info.getName() != null ? info.getName() : conversation.getTargetId();
        mConversationContent = describe(conversation.getLatestMessage());
    }

    /** One line for a message: the text of a text message, else its type in brackets. */
    public static CharSequence describe(MessageContent content) {
        if (content == null) {
            return "";
        }
        if (content instanceof TextMessage) {
            return ((TextMessage) content).getContent();
        }
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return "[" + (tag == null ? "消息" : tag.value()) + "]";
    }
}
