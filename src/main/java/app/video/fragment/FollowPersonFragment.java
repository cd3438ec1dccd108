/*
 * Shows the followed-users screen: a horizontal strip of recommended friends with follow buttons
 * above a two-column grid of videos, both filled by the presenter through the RecommendFriendView
 * callbacks. The page counter is shared by the first load, pull-to-refresh (which resets it to 1)
 * and load-more (which increments it), and showVideos and showEmptyPage read it to choose between
 * replacing and appending. A follow or unfollow tap records the friend and the direction, sends
 * toggleFollow, and blocks further taps until showError, stopLoading or onPause clears the pending
 * flag. A "true" result then updates that friend's relation status in place.
 */
package app.video.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenvetro.provider.bean.RecommendedFriendBean;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.ui.activity.FollowPersonalPlayActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import app.ui.base.BasePresenterFragment;
import app.data.db.UserManager;
import app.video.adapter.FollowLiveAdapter;
import app.video.adapter.RecommendFriendAdapter;
import app.video.contract.RecommendFriendView;
import app.video.databinding.FragmentFollowPersonBinding;
import app.video.presenter.RecommendPresenter;

import java.util.List;

public class FollowPersonFragment extends BasePresenterFragment<FragmentFollowPersonBinding, RecommendPresenter> implements RecommendFriendView {


    /**
     * Page number of the video list; at 1 the next result replaces the list, and at higher values
     * it is appended.
     */
    private int page = 1;
    private RecommendFriendAdapter friendAdapter;
    private FollowLiveAdapter videoAdapter;
    /**
     * The last tapped friend and whether the tap was a follow (true) or an unfollow (false).
     * showError reads both when the result arrives, so follow taps are ignored until then.
     */
    private RecommendedFriendBean selectedFriend;

    /**
     * Set just before toggleFollow is sent, and cleared by showError, stopLoading or onPause,
     * whichever runs first.
     */
    private boolean followPending;

    private boolean followAction;

    public static FollowPersonFragment newInstance() {
        Bundle args = new Bundle();
        FollowPersonFragment fragment = new FollowPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty result turns load-more off whatever the page, but the empty view only appears on
     * page 1 (see showEmptyPage), so an empty later page leaves the loaded items as they are.
     */
    @Override
    public void showVideos(List<VideoBean> data) {
        //加载数据
        if (data.size() == 0) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
            showEmptyPage();
        } else {
            // Page 1 goes through setNewInstance and later pages through addData.
            if (page == 1) {
                videoAdapter.setNewInstance(data);
            } else {
                videoAdapter.addData(data);
            }
        }
    }

    /**
     * The first load sends the same pair of requests as pull-to-refresh: the current page of
     * videos and the friend strip.
     */
    @Override
    public void loadData() {
        super.loadData();
        presenter.loadVideoPage(page);
        presenter.loadRecommendedFriends();
    }

    @Override
    public RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    public FragmentFollowPersonBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentFollowPersonBinding.inflate(inflater, container, false);
    }

    /**
     * Does nothing past page 1, so an empty load-more result does not wipe what is shown; on page
     * 1 it clears the data and puts in the empty layout.
     */
    @Override
    public void showEmptyPage() {
        if (page == 1) {
            videoAdapter.setNewInstance(null);
            videoAdapter.setEmptyView(createEmptyView());
        }
    }

    @Override
    public void initView() {
        super.initView();
        binding.swipeRefreshLayout.setColorSchemeResources(R.color.color_ff3364);
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_161824);
        friendAdapter = new RecommendFriendAdapter();
        //关注好友列表
        binding.friendRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.friendRecyclerView.setAdapter(friendAdapter);

        videoAdapter = new FollowLiveAdapter();
        // Two vertical columns in a staggered grid, so items of different heights pack into the
        // columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        binding.videoRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        binding.videoRecyclerView.setAdapter(videoAdapter);
    }

    private View createEmptyView() {
        View emptyView = View.inflate(getContext(), R.layout.view_follow_person_empty, null);
        return emptyView;
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh goes back to page 1 and turns load-more back on, since showVideos
        // switches it off after an empty result.
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                presenter.loadVideoPage(page);
                presenter.loadRecommendedFriends();
            }
        });
        //禁用swipeFresh的触控滚动
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 when the app bar is fully expanded and negative once it scrolls
                // up, so an offset of -40 disables pulling and the gesture only works at the top.
                if (verticalOffset >= 0) {
                    binding.swipeRefreshLayout.setEnabled(true);
                } else {
                    binding.swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        // This layout only supplies load-more; refreshing is left to the swipe layout.
        binding.smartRefreshLayout.setEnableRefresh(false);
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so showVideos sees page > 1 and appends.
                page++;
                presenter.loadVideoPage(page);
            }
        });
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Passes the tapped index and the number of loaded items; for example, the third
                // of 20 loaded videos gives (2, 20).
                FollowPersonalPlayActivity.launch(position, adapter.getData().size());
            }
        });

        // Only the follow icon inside a friend row reaches the child-click listener; taps
        // elsewhere in the row go to the item listener below.
        friendAdapter.addChildClickViewIds(R.id.iv_follow);
        friendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // While one toggle is waiting, further taps are dropped so that selectedFriend and
                // followAction stay tied to that request.
                if (followPending) {
                    return;
                }
                selectedFriend = (RecommendedFriendBean) adapter.getData().get(position);
                // A stranger, or a user who follows us, is followed at once without asking.
                // Statuses outside the five checked here do nothing.
                if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()
                        || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
                    followAction = true;
                    followPending = true;
                    presenter.toggleFollow(selectedFriend.getToUserCode());
                } else if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()
                        || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
                    // When already following, the direction is set now, but the request and the
                    // pending flag wait for the dialog, so dismissing it sends nothing and leaves
                    // taps open.
                    followAction = false;
                    new XPopup.Builder(getContext()).asConfirm("提示", "是否取消关注？", "确认取消", "我再想想", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // The unfollow is sent from the cancel listener; the confirm listener
                            // above is empty.
                            followPending = true;
                            presenter.toggleFollow(selectedFriend.getToUserCode());
                        }
                    }, false).show();
                }
            }
        });

        friendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The user code goes under the key "id". The current user's own code opens their
                // own home page route, and any other code opens the other-person route.
                RecommendedFriendBean recommendedFriendBean = (RecommendedFriendBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("id", recommendedFriendBean.getToUserCode());
                if (UserManager.getInstance().isCurrentUserCode(recommendedFriendBean.getToUserCode())) {
                    ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
                } else {
                    ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
                }
            }
        });
    }

    /**
     * Receives the toggleFollow result; only the string "true" changes anything, and any other
     * result just unblocks taps. The new status follows from the old one and the direction; for
     * example, a follow on FOLLOWER gives MUTUALFOLLOW, and an unfollow on FRIEND gives FOLLOWER.
     */
    @Override
    public void showError(String result) {
        followPending = false;
        if (result.equals("true")) {
            if (followAction) {
                if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.STRANGER.ordinal()) {
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWING.ordinal());
                } else if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWER.ordinal()) {
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal());
                }
            } else {
                if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FOLLOWING.ordinal()) {
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.STRANGER.ordinal());
                } else if (selectedFriend.getStatus() == RecommendedFriendBean.RelationType.MUTUALFOLLOW.ordinal() || selectedFriend.getStatus() == RecommendedFriendBean.RelationType.FRIEND.ordinal()) {
                    selectedFriend.setStatus(RecommendedFriendBean.RelationType.FOLLOWER.ordinal());
                }
            }
            // selectedFriend was taken from the adapter's own list, so changing its status in
            // place and redrawing updates the button without reloading.
            friendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRecommendedFriends(List<RecommendedFriendBean> data) {
        // Replaces the whole strip, since friends are not paged.
        friendAdapter.setNewInstance(data);
    }

    @Override
    public void stopLoading() {
        // Ends both loading indicators whichever request finished, and clears the follow lock as
        // well.
        super.stopLoading();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.smartRefreshLayout.finishLoadMore();
        followPending = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // A follow request still in flight is disposed at pause and never answers.
        followPending = false;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }
}
