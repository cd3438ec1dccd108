/*
 * Provides a conversation list fragment whose refresh layout is disabled and hidden, leaving the
 * empty_data layout as its empty view; MessageFragment embeds it as a child.
 */
package chat.conversation;

import android.os.Bundle;
import android.view.View;

import com.fenvetro.chat.R;

import io.rong.imkit.conversationlist.ConversationListFragment;

public class EmptyConversationFragment extends ConversationListFragment {

    public static EmptyConversationFragment createEmptyInstance() {
        Bundle bundle = new Bundle();
        EmptyConversationFragment fragment = new EmptyConversationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initRefreshView() {
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setNestedScrollingEnabled(false);
        // With load more and refresh turned off and the layout gone, the list takes no pull
        // gestures, and the empty view set next is what shows.
        mRefreshLayout.setVisibility(View.GONE);
        setEmptyView(R.layout.empty_data);
    }
}
