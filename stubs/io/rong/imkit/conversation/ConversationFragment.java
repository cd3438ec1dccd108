// Stand-in for RongCloud IMKit (io.rong.imkit), not served here: one conversation: its messages
// (oldest first) and an input row that sends text messages. The conversation comes from the
// arguments or the host activity's intent ("targetId", "ConversationType" = type name). Opening it
// clears the unread count; incoming messages of this conversation are appended.
package io.rong.imkit.conversation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends Fragment {
    private String targetId;
    private Conversation.ConversationType conversationType;
    private RecyclerView list;
    private final List<Message> messages = new ArrayList<>();
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    if (conversationType == message.getConversationType() && TextUtils.equals(targetId, message.getTargetId())) {
                        add(message);
                        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
                    }
                    return false;
                }
            };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        readTarget();
        Context ctx = inflater.getContext();
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        list.setAdapter(new Adapter());
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout inputRow = new LinearLayout(ctx);
        EditText input = new EditText(ctx);
        input.setHint("输入消息");
        Button send = new Button(ctx);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (TextUtils.isEmpty(text) || targetId == null) {
                return;
            }
            input.setText("");
            Message message = Message.obtain(targetId, conversationType, TextMessage.obtain(text));
            RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message m) {
                    add(m);
                }

                @Override
                public void onSuccess(Message m) {
                }

                @Override
                public void onError(Message m, RongIMClient.ErrorCode errorCode) {
                }
            });
        });
        inputRow.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(send);
        root.addView(inputRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private void readTarget() {
        Bundle args = getArguments();
        Intent intent = getActivity() == null ? null : getActivity().getIntent();
        targetId = args != null ? args.getString(RouteUtils.TARGET_ID) : null;
        String type = args != null ? args.getString(RouteUtils.CONVERSATION_TYPE) : null;
        if (targetId == null && intent != null) {
            targetId = intent.getStringExtra(RouteUtils.TARGET_ID);
        }
        if (type == null && intent != null) {
            type = intent.getStringExtra(RouteUtils.CONVERSATION_TYPE);
        }
        conversationType = TextUtils.isEmpty(type) ? Conversation.ConversationType.PRIVATE
                : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        if (targetId == null) {
            return;
        }
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, 100,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> history) {
                        messages.clear();
                        messages.addAll(history);
                        Collections.reverse(messages);
                        list.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        super.onDestroyView();
    }

    /** Back handling for the host: true when the fragment consumed it (never, here). */
    public boolean onBackPressed() {
        return false;
    }

    private void add(Message message) {
        messages.add(message);
        if (list != null) {
            list.getAdapter().notifyItemInserted(messages.size() - 1);
            list.scrollToPosition(messages.size() - 1);
        }
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            tv.setPadding(pad, pad, pad, pad);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Message m = messages.get(position);
            String sender = m.getSenderUserId();
            UserInfo info = sender == null ? null : RongUserInfoManager.getInstance().getUserInfo(sender);
            String name = info != null && info.getName() != null ? info.getName() : (sender == null ? "" : sender);
            ((TextView) holder.itemView).setText(name + ": " + BaseUiConversation.describe(m.getContent()));
            ((TextView) holder.itemView).setTextAlignment(m.getMessageDirection() == Message.MessageDirection.SEND
                    ? View.TEXT_ALIGNMENT_VIEW_END : View.TEXT_ALIGNMENT_VIEW_START);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
