/*
 * Vertical video feed that loads videos, plays the selected one and keeps counts in sync with
 * events from other screens. Loading first checks the location permissions: loadData and
 * pull-to-refresh go through onCheckPermission, and swiping near the end goes through
 * onCheckPermissionLoadMore. When a permission is missing it is requested, and after a grant
 * EasyPermissions reruns the annotated method. The presenter answers through refreshVideos or
 * appendVideos. One VideoView with one controller is created once and moved into the container of
 * whichever page is selected, and releaseVideo detaches it. EventBus handlers for comment, follow
 * and like events patch the matching beans and redraw those items.
 */
package app.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.dueeeke.videoplayer.player.VideoView;
import com.fenvetro.app.R;
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.LikeVideoEvent;
import com.fenvetro.video.weiget.video.VideoController;
import com.fenvetro.video.weiget.video.VideoItemView;
import com.daltero.comment.event.CommentVideoEvent;

import app.binding.FragmentAuditVideoBinding;
import app.feed.view.VideoPondView;
import app.presenter.VideoListPresenter;
import app.ui.base.BasePresenterFragment;
import app.video.adapter.VideoListAdapter;
import app.video.callback.VideoActionListener;
import app.video.config.LocationPermissions;
import app.util.video.VideoProxyCache;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 视频池列表
 */
public class VideoPondFragment extends BasePresenterFragment<FragmentAuditVideoBinding, VideoListPresenter> implements VideoPondView {

    /**
     * After a grant, EasyPermissions calls every method annotated with this code, so
     * onCheckPermission and onCheckPermissionLoadMore use separate codes.
     */
    public static final int REQUEST_PERMISSION_CODE = 103;
    /**
     * Separate code so that a grant from the load-more request appends a page instead of reloading
     * the list.
     */
    private static final int REQUEST_PERMISSION_LOAD_MORE_CODE = 104;

    public static VideoPondFragment newInstance() {
        Bundle args = new Bundle();
        VideoPondFragment fragment = new VideoPondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in initView; provides proxy URLs for playback and the scroll and lifecycle hooks, and
     * is released in onDestroyView.
     */
    private VideoProxyCache playerHelper;
    private VideoListAdapter adapter;
    /**
     * The single shared player; playVideo moves it between page containers instead of creating one
     * per page.
     */
    private VideoView videoView;
    private VideoController videoController;
    /**
     * Last position given to playVideo; the posted playback task compares against it to drop stale
     * requests, and the scroll hooks receive it.
     */
    private int currentPosition;

    /**
     * 固定在滚动至距离底部3个以内就要触发加载更多
     */
    public static final int LOAD_MORE_THRESHOLD = 3;

    @Override
    public void loadData() {
        super.loadData();
        // The first load runs through the permission check, which either requests the permission
        // or loads the first page.
        checkPermission();
    }

    /**
     * 数据权限
     */
    private void checkPermission() {
        onCheckPermission();
    }

    @Override
    public VideoListPresenter createPresenter() {
        return new VideoListPresenter();
    }

    @Override
    public FragmentAuditVideoBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentAuditVideoBinding.inflate(inflater, container, false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        // Runs for either request code, so the first page loads even without the permission; a
        // denial of the load-more request also reloads the first page rather than appending.
        presenter.refreshVideoList();
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setColorSchemeResources(com.fenvetro.chat.R.color.color_ff3364);
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(com.fenvetro.chat.R.color.color_161824);
        playerHelper = new VideoProxyCache(getContext());
        adapter = new VideoListAdapter(playerHelper, 0);
        binding.vpVideoList.setAdapter(adapter);
        // Shown by the adapter when its data is empty, for example after a refresh returns no
        // videos.
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(com.DalteRo.citybei.R.layout.empty_video_pond_list, null));
        // Keeps two pages on each side of the current one laid out, so neighbouring pages are
        // ready when swiped to.
        binding.vpVideoList.setOffscreenPageLimit(2);
        //关闭越界滚动效果
        binding.vpVideoList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Created once here and reused for every page; the controller stays attached for the
        // fragment's lifetime.
        videoView = new VideoView(getContext());
        videoController = new VideoController(getContext());
        videoView.setVideoController(videoController);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh repeats the first-load path, including the permission request when it is
        // still missing.
        binding.refreshLayout.setOnRefreshListener(this::checkPermission);


        binding.vpVideoList.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Page index at the moment a drag starts; used both for the load-more check and for
            // the direction check in onPageScrolled.
            private int lastPosition;
            private boolean scrollToPrevious;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Load-more is checked only when a drag begins, not on every scroll frame, so one
                // swipe triggers at most one request from here.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = binding.vpVideoList.getCurrentItem();
                    int leftCount = adapter.getData().size() - lastPosition;
                    if (leftCount <= LOAD_MORE_THRESHOLD) {
                        //校验定位权限
                        onCheckPermissionLoadMore();

                    }
                }

                // Every state other than idle, including dragging and settling, goes to
                // onScrolling, so the helper sees the whole gesture for the current position.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    playerHelper.onScrollIdle(currentPosition, scrollToPrevious);
                } else {
                    playerHelper.onScrolling(currentPosition, scrollToPrevious);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                //记录是否向前滑动
                if (position == lastPosition) {
                    return;
                }
                scrollToPrevious = position < lastPosition;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each newly selected page starts playback for that position.
                playVideo(position);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentVideoEvent(CommentVideoEvent commentVideoEvent) {
        // Every item with the matching ID is updated, not only the first.
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean videoBean = adapter.getItem(i);
            if (videoBean.getId() == commentVideoEvent.getVideoSourceId()) {
                videoBean.setCommentCount(commentVideoEvent.getTotalCount());
                refreshItem(videoBean, i);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the shared player before the helper detaches it from any page container first.
        releaseVideo();
        if (playerHelper != null) {
            playerHelper.release();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean videoBean = adapter.getItem(i);
            // An item is updated only when ObjectUtils.isNotEmpty accepts its publisher code and that code equals
            // the event's.
            if (ObjectUtils.isNotEmpty(videoBean.getPulisherCode()) && videoBean.getPulisherCode().equals(followEvent.getPulisherCode())) {
                videoBean.setFriend(followEvent.isFollow());
                refreshItem(videoBean, i);
            }
        }
    }

    /**
     * 刷新列表中的某个条目
     *
     * @param videoBean 视频对象
     * @param position  条目位置
     */
    private void refreshItem(VideoBean videoBean, int position) {
        // The visible page is redrawn by calling bindData on its existing item view instead of
        // notifyItemChanged; if that view is not found, the change stays in the bean until the
        // item is bound again.
        if (position == binding.vpVideoList.getCurrentItem()) {
            VideoItemView videoItemView = adapter.getVideoItemView(position);
            if (videoItemView != null) {
                videoItemView.bindData(videoBean, 0);
            }
        } else {
            adapter.notifyItemChanged(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeVideoEvent(LikeVideoEvent likeVideoEvent) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean videoBean = adapter.getItem(i);
            if (videoBean.getId() == likeVideoEvent.getSourceId()) {
                // Each event moves the count by one, e.g. 10 becomes 11 on a like and 9 on an
                // unlike.
                int hotCount = videoBean.getHotCount();
                if (likeVideoEvent.isLike()) {
                    hotCount += 1;
                } else {
                    hotCount -= 1;
                }
                videoBean.setHotCount(hotCount);
                videoBean.setHasPraise(likeVideoEvent.isLike());
                refreshItem(videoBean, i);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both the helper and the shared player are paused and later resumed together, following
        // the fragment's own lifecycle.
        if (playerHelper != null) {
            playerHelper.pause();
        }
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (playerHelper != null) {
            playerHelper.resume();
        }
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Registers this fragment with EventBus so the @Subscribe handlers receive events.
        return true;
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Clears the refresh spinner only if a refresh is showing it.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void playVideo(int position) {
        // Returns for an index past the end or a null item, which also covers playVideo(0) on an
        // empty list.
        if (position >= adapter.getData().size() || adapter.getItem(position) == null) {
            return;
        }
        // Set before posting so a later selection makes this request's check fail.
        currentPosition = position;
        try {
            // Detaches the player from the previous page before choosing the new one.
            releaseVideo();
            VideoBean videoBean = adapter.getItem(position);
            //只有视频类型的条目才播放
            if (videoBean.getItemType() == 0) {
                // Deferred with post; by the time it runs another page may have been selected,
                // which the position check skips.
                binding.vpVideoList.post(new Runnable() {
                    @Override
                    public void run() {
                        if (position != currentPosition) return;
                        FrameLayout videoContainer = adapter.getVideoContainer(position);
                        if (videoContainer != null) {
                            // Plays through the helper's proxy URL for the item's href rather than
                            // the href itself.
                            String url = playerHelper.getProxyUrl(videoBean.getHref());
                            videoView.setUrl(url);
                            VideoItemView videoItemView = adapter.getVideoItemView(position);
                            videoItemView.setOnVideoItemHandler((VideoActionListener) presenter);
                            // The page's item view becomes a control component, and its actions go
                            // to the presenter as a VideoActionListener.
                            videoController.addControlComponent(videoItemView, true);
                            videoContainer.removeAllViews();
                            videoContainer.addView(videoView, 0);
                            videoView.start();
                        }
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseVideo() {
        // 释放播放器并将其从父布局中移除
        if (videoView != null) {
            // Releasing and then detaching lets playVideo add the same player to a new container,
            // since Android rejects adding a view that still has a parent.
            videoView.release();
            ViewParent parent = videoView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoView);
            }
        }
    }

    /**
     * 权限检测
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_CODE)
    private void onCheckPermission() {
        // Without the permission this requests it; after a grant EasyPermissions calls this method
        // again, which then refreshes the list.
        if (!EasyPermissions.hasPermissions(getContext(), LocationPermissions.PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_location_permissions_hint), REQUEST_PERMISSION_CODE, LocationPermissions.PERMISSIONS);
        } else {
            presenter.refreshVideoList();
        }
    }

    /**
     * 权限检测加载更多
     */
    @AfterPermissionGranted(REQUEST_PERMISSION_LOAD_MORE_CODE)
    private void onCheckPermissionLoadMore() {
        // Same flow as onCheckPermission but with its own code, and it ends in loadVideoList to
        // append.
        if (!EasyPermissions.hasPermissions(getContext(), LocationPermissions.PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_location_permissions_hint), REQUEST_PERMISSION_LOAD_MORE_CODE, LocationPermissions.PERMISSIONS);
        } else {
            presenter.loadVideoList();
        }
    }

    @Override
    public void refreshVideos(List<VideoBean> videos) {
        // Replaces the whole list and starts item 0 directly.
        adapter.setNewInstance(videos);
        playVideo(0);
    }

    @Override
    public void appendVideos(List<VideoBean> videos) {
        // Adds items at the end without changing the current page or playback.
        adapter.addData(videos);
    }

}
