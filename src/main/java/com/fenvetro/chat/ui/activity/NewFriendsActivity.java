/*
 * Shows two lists on a new-friends screen: incoming friend applications and recommended users,
 * both filled by the presenter after initData asks for them. Tapping an application either accepts
 * it through checkFriend or opens a profile. Tapping a recommendation starts a follow or unfollow
 * request through loadFriendRemark. The tapped item is kept in a field so the later callbacks,
 * setRefreshing for applications and showError for recommendations, can change that same object in
 * place and redraw its adapter. isFollowAction records which of the two recommendation requests
 * was sent.
 */
package com.fenvetro.chat.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.ApplyFriendBean;
import app.chat.databinding.ActivityNewFriendsBinding;
import app.friend.presenter.RecommendFriendPresenter;
import app.friend.contract.RecommendFriendView;
import chat.adapter.ApplyFriendAdapter;
import chat.adapter.RecommendFriendAdapter;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import app.data.db.UserManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

public class NewFriendsActivity extends BaseMvpActivity<ActivityNewFriendsBinding, RecommendFriendPresenter> implements RecommendFriendView {

    /**
     * Holds at most five applications; longer lists get a footer that opens the full list.
     */
    private ApplyFriendAdapter friendsApplyAdapter;
    private RecommendFriendAdapter recommendedFriendsAdapter;
    /**
     * Set on each application tap and read later by setRefreshing; it stays null until a row is
     * tapped.
     */
    private ApplyFriendBean currentApplyFriend;
    /**
     * Set on each recommendation tap; showError changes its status directly, so the adapter's own
     * item is what gets updated.
     */
    private RecommendedFriendBean currentRecommendedFriend;
    /**
     * True for follow and false for unfollow; showError uses it to choose which status transitions
     * apply, so it must be set before each request.
     */
    private boolean isFollowAction;
    /**
     * Shown by the recommendation list when it has no rows; a new view is inflated on each call.
     */
    private View createEmptyView() {
        return View.inflate(this, R.layout.view_recommend_friend_date_empty, null);
    }

    private View createApplyFooter() {
        View footerView = View.inflate(this, R.layout.layout_friend_apply_footer, null);
        // The footer opens the screen with every application, since this list is cut to five.
        footerView.setOnClickListener(v -> ActivityUtils.startActivity(ApplyFriendsActivity.class));
        return footerView;
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onWaitClick(View v) {
        showToastRes(R.string.please_wait);
    }

    @Override
    public void initViews() {
        // Registers clicks on both adapters, so it relies on initListeners having created them
        // first.
        super.initViews();
        binding.d.setOnClickListener(this::onBackClick);
        binding.c.setOnClickListener(v -> ActivityUtils.startActivity(AddFriendsActivity.class));
        binding.b.setOnClickListener(this::onWaitClick);
        binding.f.setOnClickListener(v -> ActivityUtils.startActivity(AddressListSearchActivity.class));

        // Only these two child views report clicks; other taps inside a row are ignored.
        friendsApplyAdapter.addChildClickViewIds(R.id.btn_add, R.id.iv_head);
        friendsApplyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Keeps the adapter's own item, so later status changes show up on redraw.
                currentApplyFriend= ((List<ApplyFriendBean>) adapter.getData()).get(position);
                int id = view.getId();
                if (id == R.id.btn_add) {
                    // 同意申请
                    presenter.checkFriend(currentApplyFriend.getUserCode());
                } else if (id == R.id.iv_head) {
                    // 访问好友资料
                    Bundle args = new Bundle();
                    args.putString("id", currentApplyFriend.getUserCode());
                    // The current user's own code opens the personal home page; anyone else opens
                    // the other-person page, with the same id argument.
                    if (UserManager.getInstance().isCurrentUserCode(currentApplyFriend.getUserCode())) {
                        ARouter.getInstance().build("/user_module/activity_person_home").with(args).navigation();
                    } else {
                        ARouter.getInstance().build("/user_module/activity_other_person_home").with(args).navigation();
                    }
                }
            }
        });
        recommendedFriendsAdapter.addChildClickViewIds(R.id.btn_follow, R.id.ll_unfollow);
        recommendedFriendsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                currentRecommendedFriend= ((List<RecommendedFriendBean>) adapter.getData()).get(position);
                int id = view.getId();
                if (id == R.id.btn_follow) {
                    // 关注
                    isFollowAction = true;
                    // Follow and unfollow both go through loadFriendRemark; only isFollowAction
                    // tells the result handler which one was meant.
                    presenter.loadFriendRemark(currentRecommendedFriend.getToUserCode());
                } else if (id == R.id.ll_unfollow) {
                    // 取消关注判断弹窗
                    isFollowAction = false;
                    // The unfollow request is sent only from the OnCancelListener below; the
                    // OnConfirmListener does nothing.
                    new XPopup.Builder(NewFriendsActivity.this).asConfirm("提示","是否取消关注？","确认取消","我再想想",new OnConfirmListener() {
                        @Override
                        public void onConfirm() {

                        }
                    },new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            //取消关注
                            presenter.loadFriendRemark(currentRecommendedFriend.getToUserCode());
                        }
                    },false).show();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both adapters and their vertical layouts are created here, and initViews attaches click
        // handling to them.
        friendsApplyAdapter = new ApplyFriendAdapter();
        binding.h.setLayoutManager(new LinearLayoutManager(this));
        binding.h.setAdapter(friendsApplyAdapter);
        recommendedFriendsAdapter = new RecommendFriendAdapter();
        binding.g.setLayoutManager(new LinearLayoutManager(this));
        binding.g.setAdapter(recommendedFriendsAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // Two independent requests; their answers arrive through showApplyList and
        // showRecommendFriends.
        presenter.loadApplyList();
        presenter.loadRecommendFriends();
    }

    @Override
    public void showRecommendFriends(List<RecommendedFriendBean> data) {
        // An empty result installs the empty view before the empty list is set, so the placeholder
        // shows instead of a blank list.
        if (data.size() == 0) {
            finishRefresh();
        }
        recommendedFriendsAdapter.setNewInstance(data);
    }

    @Override
    public void showApplyList(List<ApplyFriendBean> data) {
        // The application section is hidden when there are no applications.
        binding.i.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);
        // Caps the list at five rows: with 8 applications, items 0 to 4 are shown and the footer
        // leads to the rest; with exactly 5 no footer is added.
        if (data.size() > 5) {
            List<ApplyFriendBean> subList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                subList.add(data.get(i));
            }
            friendsApplyAdapter.setNewInstance(subList);
            friendsApplyAdapter.addFooterView(createApplyFooter());
        } else {
            friendsApplyAdapter.setNewInstance(data);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            // Marks the last tapped application with status 1 and redraws the whole list; a false
            // flag changes nothing. A row must have been tapped first, since currentApplyFriend
            // starts null.
            currentApplyFriend.setStatus(1);
            friendsApplyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefresh() {
        // Called from showRecommendFriends when the list is empty.
        recommendedFriendsAdapter.setEmptyView(createEmptyView());
    }

    @Override
    public void showError(String msg) {
        // Only the exact message "true" counts as success of the follow or unfollow request; any
        // other text leaves every status unchanged.
        if (msg.equals("true")) {
            if (isFollowAction) {
                //关注
                if (currentRecommendedFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()) {
                    // Follow moves STRANGER to FOLLOWING and FOLLOWER to MUTUALFOLLOW; statuses
                    // are compared by enum ordinal and any other state is left as it is.
                    currentRecommendedFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWING.ordinal());
                } else if (currentRecommendedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
                    currentRecommendedFriend.setStatus(RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal());
                }
            } else {
                //取消关注
                if (currentRecommendedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()) {
                    // Unfollow moves FOLLOWING to STRANGER, and MUTUALFOLLOW or FRIEND to
                    // FOLLOWER; other states stay unchanged.
                    currentRecommendedFriend.setStatus(RecommendedFriendBean.RelationType.STRANGER.ordinal());
                } else if (currentRecommendedFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() || currentRecommendedFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
                    currentRecommendedFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWER.ordinal());
                }
            }
            // One redraw covers either direction, because the changed object already sits in the
            // adapter's data.
            recommendedFriendsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public RecommendFriendPresenter createPresenter() {
        return new RecommendFriendPresenter();
    }

    @Override
    public ActivityNewFriendsBinding inflateBinding() {
        return ActivityNewFriendsBinding.inflate(getLayoutInflater());
    }
}
