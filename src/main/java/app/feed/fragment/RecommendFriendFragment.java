/*
 * Shows a horizontal strip of recommended friends above a two-column staggered grid of dynamics. A
 * DynamicFollowPresenter fills both and calls back through the DynamicHomeView methods. Each
 * resume and each pull-to-refresh resets pageNum to 1 and requests both lists, while load-more
 * requests only the next page of dynamics. Tapping a friend's follow icon stores that friend in
 * currentFriend and the direction in followPending. showHomeMessage later uses both to move that
 * friend's status when the answer arrives. stopLoading closes the refresh and load-more
 * indicators.
 */
package app.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.ui.base.BasePresenterFragment;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.dynamic.ui.activity.DynamicPhotoDetailActivity;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.dynamic.binding.FragmentRecommendFriendBinding;
import app.dynamic.presenter.DynamicFollowPresenter;
import app.dynamic.view.DynamicHomeView;
import app.dynamic.adapter.HotDynamicAdapter;
import app.dynamic.adapter.RecommendFriendAdapter;
import app.data.db.UserManager;

import com.lxj.xpopup.XPopup;

import java.util.List;

public class RecommendFriendFragment extends BasePresenterFragment<FragmentRecommendFriendBinding, DynamicFollowPresenter> implements DynamicHomeView {
    private RecommendFriendAdapter recommendAdapter;
    private HotDynamicAdapter dynamicAdapter;
    /**
     * Page of dynamics last requested. It is incremented before a load-more request and stepped
     * back when that page fails or comes back empty, so the next load-more asks for the same page
     * again.
     */
    private int pageNum = 1;
    /**
     * Friend whose follow icon was tapped last. showHomeMessage changes this object's status in
     * place, so an answer applies to whichever friend was tapped most recently.
     */
    private RecommendedFriendBean currentFriend;
    /**
     * True when the last tap sent a follow request, false when it opened the unfollow dialog. It
     * selects which status change showHomeMessage applies.
     */
    private boolean followPending;

    private View createEmptyView() {
        // A new view is inflated on every call, since one View instance can sit in only one
        // parent. The dynamics grid uses this layout, and the friend strip uses
        // createFollowEmptyView.
        View view = View.inflate(getContext(), R.layout.empty_data, null);
        return view;
    }

    private View createFollowEmptyView() {
        View view = View.inflate(getContext(), R.layout.empty_dynamic_recommend_follow_data, null);
        return view;
    }


    public static RecommendFriendFragment newInstance() {

        // The argument bundle stays empty, and nothing in this fragment reads it.
        Bundle args = new Bundle();

        RecommendFriendFragment fragment = new RecommendFriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    public DynamicFollowPresenter createPresenter() {

        return new DynamicFollowPresenter();
    }

    @Override
    public FragmentRecommendFriendBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentRecommendFriendBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showHomeEmptyView() {
        // The follow-prompt empty view is set, and the strip is then cleared so that view is what
        // remains visible.
        recommendAdapter.setEmptyView(createFollowEmptyView());
        recommendAdapter.setNewInstance(null);
    }

    @Override
    public void showHomeNetworkError() {
        // Only the first page clears the grid and shows the empty view. A failed or empty later
        // page leaves already loaded items on screen and steps the page number back.
        if (pageNum == 1) {
            dynamicAdapter.setNewInstance(null);
            dynamicAdapter.setEmptyView(createEmptyView());
        } else {
            pageNum--;
        }
    }

    @Override
    public void showHomeDynamicList(List<DynamicBean> histories) {
        // An empty page is handled like a failure: load-more is switched off, and
        // showHomeNetworkError either clears the grid on page 1 or steps pageNum back. Example: if
        // page 3 comes back empty, load-more is disabled and pageNum returns to 2.
        if (histories.size() == 0) {
            binding.refreshLayout.setEnableLoadMore(false);
            showHomeNetworkError();
        } else {
            // Page 1 replaces the grid's contents, and later pages are appended below the items
            // already shown.
            if (pageNum == 1) {
                dynamicAdapter.setNewInstance(histories);
            } else {
                dynamicAdapter.addData(histories);
            }
        }
    }


    @Override
    public void initView() {
        super.initView();
        //关注
        recommendAdapter = new RecommendFriendAdapter();
        // Friends scroll in a single horizontal row. Dynamics use a two-column vertical staggered
        // grid, so cells of different heights pack together.
        binding.rvRecommendFriend.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvRecommendFriend.setAdapter(recommendAdapter);
        //热门
        dynamicAdapter = new HotDynamicAdapter();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvDynamic.setLayoutManager(layoutManager);
        binding.rvDynamic.setAdapter(dynamicAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Refresh restarts at page 1 and re-enables load-more, which an empty page may have
        // switched off, and it also reloads the friend strip. Load-more increments pageNum before
        // its request, and showHomeNetworkError undoes that step if the page fails. These
        // listeners go on the adapters built in initView, so initView has to run first.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.setEnableLoadMore(true);
                pageNum = 1;
                presenter.loadFollowingDynamics(pageNum);
                presenter.loadRecommendedFriendList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                presenter.loadFollowingDynamics(pageNum);
            }
        });
        // Opens a dynamic according to its resourceType. Type 1 starts the photo detail screen
        // with the author's user id, and type 0 goes through the router to the video detail screen
        // with the author's user code. Any other type does nothing. Both screens receive the
        // dynamic's id as a string under "id".
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DynamicBean dynamicBean = (DynamicBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(dynamicBean.getId()));
                switch (dynamicBean.getResourceType()) {
                    case 1:
                        bundle.putInt("KEY_USER_ID", dynamicBean.getUserId());
                        bundle.putBoolean("key_is_show", true);
                        ActivityUtils.startActivity(bundle, DynamicPhotoDetailActivity.class);
                        break;
                    case 0:
                        bundle.putString("key_data_user_code", dynamicBean.getUserCode());
                        ARouter.getInstance().build("/video_module/activity_dynamic_video_detail")
                                .with(bundle).navigation();
                        break;
                }
            }
        });
        // Only the follow icon inside each friend card triggers the child-click listener below.
        recommendAdapter.addChildClickViewIds(R.id.iv_follow);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Status values are compared against RelationType ordinals, so their meaning
                // depends on the enum's declaration order.
                currentFriend = (RecommendedFriendBean) adapter.getData().get(position);
                if (currentFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()
                        || currentFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
                    // A stranger or follower is followed at once, with no dialog.
                    followPending = true;
                    presenter.changeFollowStatus(currentFriend.getToUserCode());
                } else if (currentFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()
                        || currentFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal()
                        || currentFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
                    // Unfollowing someone already followed, mutual or a friend needs the dialog
                    // first. followPending is cleared now, so showHomeMessage treats the answer as
                    // an unfollow.
                    followPending = false;
                    new XPopup.Builder(getContext())
                            .asConfirm("提示", "是否取消关注？", "确认取消", "我再想想", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {

                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // The toggle request is sent from the cancel callback. The
                                    // confirm callback is empty, so that button only closes the
                                    // dialog.
                                    presenter.changeFollowStatus(currentFriend.getToUserCode());
                                }
                            }, false)
                            .show();
                }
            }
        });
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Opens the tapped user's home page with the user code under "id". The own-profile
                // route is used when the code belongs to the signed-in user, and the other-person
                // route otherwise.
                RecommendedFriendBean friendBean = (RecommendedFriendBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", friendBean.getToUserCode());
                if (UserManager.getInstance().isCurrentUserCode(friendBean.getToUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home")
                            .with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home")
                            .with(bundle).navigation();
                }
            }
        });

    }

    @Override
    public void showHomeMessage(String message) {
        // Only the exact string "true" counts as success, and any other message leaves every
        // status unchanged. The new status is written into currentFriend in place, and the whole
        // strip is then redrawn.
        if (message.equals("true")) {
            if(followPending){
                // Follow: a stranger becomes following, and a follower becomes mutual follow.
                if (currentFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()) {
                    currentFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWING.ordinal());
                } else if (currentFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
                    currentFriend.setStatus(RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal());
                }
            } else {
                // Unfollow: following becomes stranger, while mutual follow and friend both fall
                // back to follower.
                if (currentFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()) {
                    currentFriend.setStatus(RecommendedFriendBean.RelationType.STRANGER.ordinal());
                } else if (currentFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal()||
                        currentFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
                    currentFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWER.ordinal());
                }
            }
            recommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHomeRecommendedFriends(List<RecommendedFriendBean> history) {
        // An empty list switches the strip to the follow-prompt empty view instead of keeping the
        // previous friends on screen.
        if (history.size() == 0) {
            showHomeEmptyView();
        } else {
            recommendAdapter.setNewInstance(history);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both lists are requested again each time the fragment resumes. The dynamics request
        // starts again from page 1.
        binding.refreshLayout.setEnableLoadMore(true);
        pageNum = 1;
        presenter.loadFollowingDynamics(pageNum);
        presenter.loadRecommendedFriendList();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are finished, because this single callback does not say which request
        // ended.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }
}
