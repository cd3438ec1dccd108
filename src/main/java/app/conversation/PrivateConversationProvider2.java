/*
 * Conversation-list item provider for private chats. It reuses the SDK's default view creation and
 * binding but clears each row's background. RongInitializer installs it in place of
 * PrivateConversationProvider.
 */
package app.conversation;

import android.view.ViewGroup;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class PrivateConversationProvider2 extends BaseConversationProvider {
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return super.onCreateViewHolder(group, viewType);
    }

    @Override
    public void bindViewHolder(ViewHolder viewHolder, BaseUiConversation uiConversation, int i, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        super.bindViewHolder(viewHolder, uiConversation, i, list, listener);
        // This runs after super so that colour 0 (fully transparent) overrides whatever background
        // the base binding set.
        viewHolder.itemView.setBackgroundColor(0);
    }

    @Override
    public boolean isItemViewType(BaseUiConversation uiConversation) {
        // Only PRIVATE conversations are handled by this provider.
        return uiConversation.mCore.getConversationType().equals(Conversation.ConversationType.PRIVATE);
    }
}
