/*
 * Lists the visitors of a user page by page with pull-to-refresh and load-more. Tapping a row
 * opens that visitor's home page, and the follow buttons change the relation. The user id comes
 * from the "id" extra. pageNum is shared between the refresh handlers and showVisitor, which uses
 * it to decide whether a result replaces or extends the list. selectedVisitor holds the row last
 * touched by a follow button, so showToggle knows which row to update when the presenter reports
 * back. initViews needs the adapter that initListeners creates.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.FansBean;
import com.fenvetro.user.bean.VisitorBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.data.db.UserManager;
import app.binding2.ActivityMoreVisitorBinding;
import app.user.presenter.VisitorPresenter;
import app.account.view.VisitorListView;
import app.user.adapter.MoreVisitorAdapter;

/**
 * 全部访客
 */

public class MoreVisitorActivity extends BaseMvpActivity<ActivityMoreVisitorBinding, VisitorPresenter> implements VisitorListView {

    private MoreVisitorAdapter adapter;
    /**
     * 1-based page index; it is reset to 1 on refresh and incremented before each load-more
     * request.
     */
    private int pageNum = 1;
    /**
     * Stays empty if the intent has no extras, and becomes null if the extras lack an "id" string.
     */
    private String userId = "";
    /**
     * Row whose follow state is changing; it is set on each button tap and read by the unfollow
     * dialog and showToggle.
     */
    private VisitorBean.ListBean selectedVisitor;

    @Override
    public ActivityMoreVisitorBinding inflateBinding() {
        return ActivityMoreVisitorBinding.inflate(getLayoutInflater());
    }

    @Override
    public VisitorPresenter createPresenter() {
        return new VisitorPresenter();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void readUserIdFromIntent() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            userId = bundleExtra.getString("id");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Loads page 1 for the user id read in initListeners.
        presenter.loadVisitors(pageNum, userId);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more, which showVisitor switches off once a page comes back
                // empty.
                binding.refreshLayout.setEnableLoadMore(true);
                pageNum = 1;
                presenter.loadVisitors(pageNum,userId);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pageNum is advanced before the request, and showVisitor treats any page above 1
                // as an append.
                pageNum++;
                presenter.loadVisitors(pageNum,userId);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                VisitorBean.ListBean visitor = (VisitorBean.ListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", visitor.getUserCode());
                // The current user's own entry opens PersonHomeActivity and anyone else opens
                // OtherPersonHomeActivity; both receive the visitor's user code under "id".
                if (UserManager.getInstance().isCurrentUserCode(visitor.getUserCode())) {
                    ActivityUtils.startActivity(bundle, PersonHomeActivity.class);
                } else {
                    ActivityUtils.startActivity(bundle, OtherPersonHomeActivity.class);
                }

            }
        });

        // Child clicks fire only for the view ids registered here.
        adapter.addChildClickViewIds(R.id.btn_follow, R.id.btn_unfollow);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                selectedVisitor = (VisitorBean.ListBean) adapter.getData().get(position);
                int i = view.getId();
                if (i == R.id.btn_follow) {
                    presenter.follow(selectedVisitor.getUserCode(), true);
                } else if (i == R.id.btn_unfollow) {
                    // Unfollow asks first. The request is sent from the cancel callback, and the
                    // confirm callback does nothing.
                    new XPopup.Builder(MoreVisitorActivity.this)
                            .asConfirm("提示", "是否取消关注？", "确认取消", "我再想想",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    },
                                    new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            presenter.follow(selectedVisitor.getUserCode(), false);
                                        }
                                    }, false).show();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        readUserIdFromIntent();
        adapter = new MoreVisitorAdapter();
        binding.rvView.setLayoutManager(new LinearLayoutManager(this));
        binding.rvView.setAdapter(adapter);
    }

    @Override
    public void stopLoading() {
        // Ends both the refresh and the load-more indicators, whichever one was active.
        super.stopLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showVisitor(VisitorBean visitorBean) {
        // An empty page means there is no more data, so load-more is switched off; if it is page
        // 1, the list is cleared too.
        if (visitorBean.getList().size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            if (pageNum == 1) {
                adapter.setNewInstance(null);
            }
        } else {
            // Page 1 replaces the list, and later pages are appended to it.
            if (pageNum == 1) {
                adapter.setNewInstance(visitorBean.getList());
            } else {
                adapter.addData(visitorBean.getList());
            }
        }
    }

    @Override
    public void showToggle(String userCode, boolean isFollow) {
        // The relation changes only when the first argument equals "true". The row updated is
        // always selectedVisitor, not a row looked up by code.
        if ("true".equals(userCode)) {
            if (isFollow) {
                // Follow turns a stranger into following and a follower into mutual follow; any
                // other relation is left as it is.
                if (selectedVisitor.getRelation() == FansBean.RelationType.STRANGER.ordinal()) {
                    selectedVisitor.setRelation(FansBean.RelationType.FOLLOWING.ordinal());
                }
                //粉丝->互相关注
                else if (selectedVisitor.getRelation() == FansBean.RelationType.FOLLOWER.ordinal()) {
                    selectedVisitor.setRelation(FansBean.RelationType.MUTUALFOLLOW.ordinal());
                }
            } else {
                //关注 -> 陌生人
                if (selectedVisitor.getRelation() == FansBean.RelationType.FOLLOWING.ordinal()) {
                    selectedVisitor.setRelation(FansBean.RelationType.STRANGER.ordinal());
                }
                //好友   -> 粉丝
                else if (selectedVisitor.getRelation() == FansBean.RelationType.MUTUALFOLLOW.ordinal() ||
                        selectedVisitor.getRelation() == FansBean.RelationType.FRIEND.ordinal())
                {
                    selectedVisitor.setRelation(FansBean.RelationType.FOLLOWER.ordinal());
                }
            }
            // Relations are stored as RelationType ordinals, so reordering that enum changes these
            // mappings. The whole list is redrawn to show the new button state.
            adapter.notifyDataSetChanged();
        }
    }
}
