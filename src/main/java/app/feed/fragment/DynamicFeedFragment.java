/*
 * Shows a paged, two-column feed list and a horizontal row of recommended friends, and lets the
 * user follow or unfollow those friends. The page field holds the paging state: refresh and
 * onResume reset it to 1, and load-more increments it. showDynamicList then replaces the list on
 * page 1 and appends on later pages. A follow tap stores the tapped friend in selectedFriend and
 * the direction in followPending. When showMessage later receives "true", it changes that friend's
 * status to match. The type from newInstance is sent with every list request.
 */
package app.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.dynamic.ui.activity.DynamicPhotoDetailActivity;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.dynamic.binding.FragmentDynamicFeedBinding;
import app.dynamic.presenter.DynamicHomePresenter;
import app.dynamic.view.DynamicListView;
import app.dynamic.adapter.CityFollowDynamicAdapter;
import app.dynamic.adapter.RecommendFriendAdapter;
import app.data.db.UserManager;
import app.ui.base.BasePresenterFragment;

import java.util.List;

/**
 * 动态列表及推荐好友模块
 */
public class DynamicFeedFragment
        extends BasePresenterFragment<FragmentDynamicFeedBinding, DynamicHomePresenter>
        implements DynamicListView {
    /**
     * Next page to request. Starts at 1, is reset to 1 by refresh and onResume, and goes up by one
     * on each load-more.
     */
    private int page = 1;

    private CityFollowDynamicAdapter dynamicAdapter;
    private RecommendFriendAdapter friendAdapter;

    private View createEmptyView() {
        View view = View.inflate(getContext(), R.layout.empty_data, null);
        return view;
    }
    /**
     * Friend whose follow button was tapped last. showMessage updates this object's status
     * directly.
     */
    private RecommendedFriendBean selectedFriend;
    /**
     * True for a follow request, false for an unfollow, so showMessage knows which status change
     * to apply.
     */
    private boolean followPending;
    private View createEmptyFriendView() {
        View view = View.inflate(getContext(), R.layout.empty_dynamic_recommend_follow_data, null);
        return view;
    }


    private int type;
    /**
     * The position is stored under "key_type" and read back in initView as the type passed to
     * every loadHomeDynamics call. Without arguments, type stays 0.
     */
    public static DynamicFeedFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        DynamicFeedFragment fragment = new DynamicFeedFragment();
        bundle.putInt("key_type",position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public DynamicHomePresenter createPresenter() {
        return new DynamicHomePresenter();
    }

    @Override
    public FragmentDynamicFeedBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflates from the fragment's own inflater without a parent, so the inflater and
        // container parameters are not used.
        return  FragmentDynamicFeedBinding.inflate(getLayoutInflater());
    }

    /**
     * Sets an empty view and clears the friend list, so the "no recommended friends" layout is
     * shown.
     */
    @Override
    public void showEmptyView() {
        // 无关注好友
        friendAdapter.setEmptyView(createEmptyFriendView());
        friendAdapter.setList(null);
    }

    /**
     * On page 1 it clears the feed and shows the empty-data view. On later pages it changes
     * nothing, so the rows already loaded stay visible.
     */
    @Override
    public void showNetworkError() {
        if (page == 1) {
            // 无动态
            dynamicAdapter.setList(null);
            dynamicAdapter.setEmptyView(createEmptyView());
        }

    }

    @Override
    public void showDynamicList(List<DynamicBean> dynamics) {

        // An empty page ends paging. For example, if page 3 comes back empty, load-more is turned
        // off and pages 1 and 2 stay on screen. If page 1 comes back empty, the empty view
        // appears. page is not decremented, so only a refresh or onResume brings it back to 1.
        if (dynamics.size() == 0) {
            // 到底了
            binding.refreshLayout.setEnableLoadMore(false);
            showNetworkError();
        } else {
            if (page == 1) {
                dynamicAdapter.setList(dynamics);
            } else {
                dynamicAdapter.addData(dynamics);
            }
        }

    }

    /**
     * Sets up both lists: friends scroll horizontally, and the feed is a vertical staggered grid
     * with two spans. The adapters must exist before initListener attaches click handlers to them.
     */
    @Override
    public void initView() {
        super.initView();

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("key_type");
        }

        friendAdapter = new RecommendFriendAdapter();
        binding.rvRecommendFriend.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.rvRecommendFriend.setAdapter(friendAdapter);

        dynamicAdapter = new CityFollowDynamicAdapter();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.rvDynamic.setLayoutManager(layoutManager);
        binding.rvDynamic.setAdapter(dynamicAdapter);
    }

    @Override
    public void initListener() {
        super.initListener();

        // Refresh turns load-more back on, because an earlier empty page may have turned it off,
        // and reloads page 1 along with the friend list. Load-more only requests the next page.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.refreshLayout.setEnableLoadMore(true);
                page = 1;
                // 动态列表
                presenter.loadHomeDynamics(type, page);

                // 好友推荐列表
                presenter.loadRecommendedFriends();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadHomeDynamics(type, page);
            }
        });

        // 动态item点击事件
        dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> baseQuickAdapter, @NonNull View view, int position) {
                // resourceType 0 opens the video detail route with the author's user code. 1 opens
                // the photo detail activity with the author's user id and key_is_show set to true.
                // Any other value opens nothing. Every case passes the item id as a string under
                // "id".
                DynamicBean item = (DynamicBean) baseQuickAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id",String.valueOf(item.getId()));
                switch (item.getResourceType()) {
                    case 0:
                        // 视频
                        bundle.putString("key_data_user_code",item.getUserCode());
                        ARouter.getInstance()
                                .build("/video_module/activity_dynamic_video_detail")
                                .with(bundle)
                                .navigation();
                        break;
                    case 1:
                        // 图片
                        bundle.putInt("KEY_USER_ID",item.getUserId());
                        bundle.putBoolean("key_is_show",true);
                        ActivityUtils.startActivity(bundle, DynamicPhotoDetailActivity.class);
                        break;
                }
            }
        });

        // 关注/取消关注
        friendAdapter.addChildClickViewIds(R.id.iv_follow);
        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                // STRANGER or FOLLOWER sends a follow request right away. FOLLOWING, MUTUALFOLLOW
                // or FRIEND sets followPending to false and opens a confirmation popup. Statuses
                // are compared with RelationType ordinals, so the enum order must match the
                // numbers the server uses.
                selectedFriend = (RecommendedFriendBean) baseQuickAdapter.getData().get(position);
                if(selectedFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal() || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()){
                    followPending = true;
                    presenter.loadFollowState(selectedFriend.getToUserCode());
                }
                else if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal() || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()){
                    followPending = false;
                    new XPopup.Builder(getContext()).asConfirm(
                            "提示",
                            "是否取消关注？",
                            "确认取消", "我再想想",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    presenter.loadFollowState(selectedFriend.getToUserCode());
                                }
                            }, false
                    ).show();
                }
            }
        });

        // 选择推荐好友进入个人主页事件
        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?,?> baseQuickAdapter, @NonNull View view, int position) {
                // The user's own code opens the person home route, and any other code opens the
                // other-person home route. Both receive the code under "id".
                RecommendedFriendBean item = (RecommendedFriendBean) baseQuickAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getToUserCode());
                if (UserManager.getInstance().isCurrentUserCode(item.getToUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
                }
            }
        });

    }

    /**
     * Only the message "true" changes anything, and it needs a friend tapped before it. Follow:
     * STRANGER becomes FOLLOWING, and FOLLOWER becomes MUTUALFOLLOW. Unfollow: FOLLOWING becomes
     * STRANGER, and MUTUALFOLLOW or FRIEND becomes FOLLOWER. The object is changed in place, and
     * the whole friend list is then redrawn.
     */
    @Override
    public void showMessage(String msg) {
        if(msg.equals("true")){
            if(followPending){
                if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()) {
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWING.ordinal());
                } else if(selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
                    // 已经是粉丝，再关注就是互相关注
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal());
                }
            }
            else{
                if(selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()){
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.STRANGER.ordinal());
                }
                else if(selectedFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()){
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWER.ordinal());
                }
            }
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty result shows the empty friend view instead of an empty row.
     */
    @Override
    public void showRecommendedFriends(List<RecommendedFriendBean> friends) {
        if(friends.size() == 0){
            showEmptyView();
        }
        else{
            friendAdapter.setList(friends);
        }
    }

    /**
     * Every resume reloads page 1 and the friend list and turns load-more back on, so statuses
     * changed on other screens show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 更新动态列表
        binding.refreshLayout.setEnableLoadMore(true);
        page = 1;
        presenter.loadHomeDynamics(type, page);
        // 更新好友推荐列表
        presenter.loadRecommendedFriends();
    }

    /**
     * Ends both the refresh and the load-more animation, because either gesture may have started
     * the request that just finished.
     */
    @Override
    public void stopLoading() {
        super.stopLoading();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
