/*
 * Shows a friend list loaded in one unpaged request, with pull-to-refresh but no load-more. Each
 * row can open a private chat or a management dialog. loadData and each refresh call loadFriends,
 * and onSuccess replaces the whole list with the result. The chat button caches the friend's name
 * and avatar with RongIM before routing to a private conversation keyed by toUserCode. An unfollow
 * chosen in the dialog goes through the same presenter, and every showError call reloads the full
 * list instead of editing rows.
 */
package app.relation.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FriendBean;
import com.fenvetro.user.ui.dialog.FriendManageDialog;

import app.ui.base.BasePresenterFragment;
import app.binding2.FragmentFriendListBinding;
import app.user.presenter.FriendPresenter;
import app.account.view.FriendListCallback;
import app.user.adapter.FriendListAdapter;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

/**
 * 朋友列表
 */
public class FriendListFragment extends BasePresenterFragment<FragmentFriendListBinding,FriendPresenter> implements FriendListCallback {


    /**
     * Friends arrive as one unpaged list from loadFriends, and each result goes straight to setNewInstance.
     */
    private FriendListAdapter adapter;

    @Override
    public FriendPresenter createPresenter() {
        return new FriendPresenter();
    }

    @Override
    public FragmentFriendListBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentFriendListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadFriends();
    }

    @Override
    public void initView() {
        super.initView();
        adapter = new FriendListAdapter();
        binding.rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void showError(String message) {
        // Whatever the message says, the list is fetched again, so its contents always come from a
        // fresh loadFriends.
        presenter.loadFriends();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.llSearch.setOnClickListener(this::onWaitClick);
        // Friends arrive unpaged, so only pull-to-refresh is offered.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadFriends();
            }
        });
        adapter.addChildClickViewIds(R.id.btn_chat,R.id.iv_manager);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                FriendBean friendBean = (FriendBean) adapter.getData().get(position);
                if (view.getId() == R.id.btn_chat){
                    // Any exception while building or caching the user info, such as Uri.parse on
                    // a null avatar, is only printed, so the chat below still opens.
                    try {
                        UserInfo userInfo =  new UserInfo(friendBean.getToUserCode(),friendBean.getDisplayName(),Uri.parse(friendBean.getToAvatar()) );
                        // Caches the friend's id, display name and avatar in RongIM's user info so
                        // the conversation screen can show them.
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
                    Bundle bundle = new Bundle();
                    // The display name is also passed as the "title" extra of the conversation
                    // screen.
                    bundle.putString("title",friendBean.getDisplayName());
                    // Opens a one-to-one conversation whose target id is the friend's toUserCode.
                    RouteUtils.routeToConversationActivity(getActivity(),conversationType,friendBean.getToUserCode(),bundle);
                }else if (view.getId() == R.id.iv_manager){
                    FriendManageDialog friendManageDialog =  new FriendManageDialog(getActivity(), 1);
                    friendManageDialog.setListener(new FriendManageDialog.OnFriendManageListener() {
                        @Override
                        public void onItemSelected(int index) {
                            // Indices 0 to 2 only show the wait toast, index 3 leads to the
                            // unfollow confirmation, and any other index does nothing.
                            switch (index) {
                                case 0:
                                case 1:
                                case 2:
                                    showToastRes(R.string.please_wait);
                                    break;
                                case 3:
                                    // The cancel button carries the confirm-unfollow text, so cancelling unfollows
                                    new XPopup.Builder(getContext())
                                            .asConfirm("提示", "是否取消关注？", "确认取消", "我再想想", new OnConfirmListener() {
                                                @Override
                                                public void onConfirm() {

                                                }
                                            }, new OnCancelListener() {
                                                @Override
                                                public void onCancel() {
                                                    // friendBean is captured at tap time, so the
                                                    // unfollow targets that row's user even if the list
                                                    // has since been reloaded.
                                                    presenter.follow(friendBean.getToUserCode(),false);
                                                }
                                            }, false).show();
                                    break;
                            }
                        }
                    });
                    friendManageDialog.showDialog();
                }
            }
        });
    }

    @Override
    public void onSuccess(List<FriendBean> list) {
        adapter.setNewInstance(list);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Only refresh is finished, because initListener switches load-more off.
        binding.refreshLayout.finishRefresh();
    }


    private void onWaitClick(View view) {
        showToastRes(R.string.please_wait);
    }
}
