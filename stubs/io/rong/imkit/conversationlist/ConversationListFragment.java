// Stand-in for RongCloud IMKit (io.rong.imkit), not served here: the conversation list: the
// in-memory conversations (through the data processor), each drawn by its row provider, newest
// first, refreshed on resume, when a message arrives and when a user's info arrives. A row click goes to the app's behaviour
// listener first, then opens the conversation. An empty view shows when there is nothing.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.config.ConversationListConfig;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends Fragment {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mList;
    protected FrameLayout mEmptyContainer;
    private final List<BaseUiConversation> data = new ArrayList<>();
    private final RongIMClient.OnReceiveMessageWrapperListener receiveListener =
            new RongIMClient.OnReceiveMessageWrapperListener() {
                @Override
                public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                    refresh();
                    return false;
                }
            };
    private final RongUserInfoManager.UserDataObserver userObserver = info -> {
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refresh);
        }
    };

    private final IViewProviderListener<BaseUiConversation> rowListener = new IViewProviderListener<BaseUiConversation>() {
        @Override
        public void onViewClick(int clickType, BaseUiConversation item) {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            if (l != null && l.onConversationClick(getContext(), mList, item)) {
                return;
            }
            RouteUtils.routeToConversationActivity(requireContext(), item.mCore.getConversationType(),
                    item.mCore.getTargetId(), null);
        }

        @Override
        public boolean onViewLongClick(int clickType, BaseUiConversation item) {
            ConversationListBehaviorListener l = RongConfigCenter.conversationListConfig().getBehaviorListener();
            return l != null && l.onConversationLongClick(getContext(), mList, item);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mRefreshLayout = new SmartRefreshLayout(inflater.getContext());
        mList = new RecyclerView(inflater.getContext());
        mList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mList.setAdapter(new Adapter());
        mRefreshLayout.setOnRefreshListener(layout -> {
            refresh();
            layout.finishRefresh();
        });
        root.addView(mRefreshLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // the list sits beside the refresh layout, not in it, so it shows while an app hides that layout
        root.addView(mList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mEmptyContainer = new FrameLayout(inflater.getContext());
        root.addView(mEmptyContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRefreshView();
        RongIMClient.addOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().addUserDataObserver(userObserver);
    }

    /** Sets up the pull-to-refresh layout; apps override it to change the refresh behaviour. */
    protected void initRefreshView() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    public void setEmptyView(View emptyView) {
        mEmptyContainer.removeAllViews();
        if (emptyView != null) {
            mEmptyContainer.addView(emptyView);
        }
        updateEmpty();
    }

    public void setEmptyView(int layoutId) {
        setEmptyView(LayoutInflater.from(requireContext()).inflate(layoutId, mEmptyContainer, false));
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeOnReceiveMessageListener(receiveListener);
        RongUserInfoManager.getInstance().removeUserDataObserver(userObserver);
        super.onDestroyView();
    }

    private void refresh() {
        if (getContext() == null || mList == null) {
            return;
        }
        ConversationListConfig config = RongConfigCenter.conversationListConfig();
        Conversation.ConversationType[] types = config.getDataProcessor() == null ? null
                : config.getDataProcessor().supportedTypes();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                data.clear();
                for (Conversation c : config.filter(conversations)) {
                    data.add(new BaseUiConversation(getContext(), c));
                }
                mList.getAdapter().notifyDataSetChanged();
                updateEmpty();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, types);
    }

    private void updateEmpty() {
        if (mEmptyContainer != null) {
            mEmptyContainer.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private class Adapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return RongConfigCenter.conversationListConfig().getProviderManager().getProviderIndex(data.get(position));
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RongConfigCenter.conversationListConfig().getProviderManager().getProvider(viewType)
                    .onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BaseUiConversation item = data.get(position);
            RongConfigCenter.conversationListConfig().getProviderManager().getProvider(getItemViewType(position))
                    .bindViewHolder(holder, item, position, data, rowListener);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
