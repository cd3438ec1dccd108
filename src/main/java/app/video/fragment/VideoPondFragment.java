/*
 * Shows a pull-to-refresh, vertically paged pond of nearby videos with one shared player moved
 * between pages, along with a daily work-progress bar and a chatelain entry. Loading starts in
 * loadData: a location permission check gates the nearby-video fetch, and today's progress is
 * requested separately. VideoPondPresenter answers through the ActivityVideoView methods, which
 * replace or append pages. Each played item of type 0 gets four controller components: its item
 * view, the follow-query counter, the work-progress tracker, and the play-event control holding
 * the video info. EventBus comment, follow and like events update matching items and redraw them.
 */
package app.video.fragment;

import android.app.Activity;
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
import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.ChatelainBean;
import com.fenvetro.video.bean.TodayWorkProgressBean;
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.LikeVideoEvent;
import com.fenvetro.video.ui.dialog.TodayWorkCompleteDialog;
import com.fenvetro.video.weiget.video.VideoController;
import com.fenvetro.video.weiget.video.VideoItemView;
import com.daltero.comment.event.CommentVideoEvent;

import app.ui.base.BasePresenterFragment;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import app.util.video.VideoProxyCache;
import app.helper.ApplicationNavigator;
import app.video.AppContext;
import app.video.callback.VideoActionListener;
import app.video.contract.ActivityVideoView;
import app.video.control.PlayEventControl;
import app.video.control.VideoAutoCountControl;
import app.video.control.WorkProgressControl;
import app.video.adapter.VideoListAdapter;
import app.video.databinding.VideoPondBinding;
import app.video.presenter.VideoPondPresenter;
import app.video.config.LocationPermissions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import org.greenrobot.eventbus.ThreadMode;

public class VideoPondFragment extends BasePresenterFragment<VideoPondBinding, VideoPondPresenter> implements ActivityVideoView {
    public static final int REQUEST_LOCATION_PERMISSION = 103;
    public static final int PAGE_PRELOAD_COUNT = 3; // 当 ViewPager 滚动到距离列表末尾 N 个时开始加载更多

    private static final String TAG = "PondFragment";

    private FrameLayout pageContainer;
    private VideoView videoView;
    private VideoController videoController;
    /**
     * The item view currently registered with the controller; releasePlayer removes it so item
     * views do not accumulate across pages.
     */
    private VideoItemView currentItemView;
    private VideoListAdapter adapter;
    /**
     * The position last requested by playItemAt; the posted runnable compares against it to drop
     * stale requests.
     */
    private int currentPosition;
    private VideoAutoCountControl autoCountHelper;
    private VideoProxyCache proxyCache;
    private VideoBean currentVideo;
    /**
     * Receives today's progress and drives the progress bar. When finished it shows the completion
     * dialog, and on each time increase it has the presenter report a show and a click.
     */
    private WorkProgressControl workProgressTracker;
    /**
     * Receives each played item together with the presenter's ad code.
     */
    private PlayEventControl pondDataManager;

    public static VideoPondFragment newInstance() {
        Bundle args = new Bundle();
        VideoPondFragment fragment = new VideoPondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VideoPondPresenter createPresenter() {
        return new VideoPondPresenter();
    }


    @Override
    public VideoPondBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VideoPondBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setColorSchemeResources(R.color.color_ff3364);
        binding.refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_161824);
        proxyCache = new VideoProxyCache(getContext());
        // The list type is fixed at 0, matching bindData(bean, 0) in refreshItem.
        adapter = new VideoListAdapter(proxyCache, 0);
        binding.viewPager.setAdapter(adapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_video_pond_list, null);
        adapter.setEmptyView(emptyView);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        videoView = new VideoView(getContext());
        videoController = new VideoController(getContext());
        videoView.setVideoController(videoController);
        autoCountHelper = new VideoAutoCountControl();
        workProgressTracker = new WorkProgressControl();
        // The callbacks touch binding and getContext, so they rely on the view still existing when
        // the tracker reports.
        workProgressTracker.setOnWorkProgressListener(new WorkProgressControl.WorkProgressListener() {
            @Override
            public void onProgress(int progress) {
                binding.workProgressView.setProgress(progress);
            }

            @Override
            public void onFinished() {
                new TodayWorkCompleteDialog(getContext()).showPopup();
            }

            @Override
            public void onTimeIncreased() {
                presenter.reportVideoShow();
                presenter.reportVideoClick();
            }

        });
        // Built with the application from AppContext rather than the fragment's context.
        pondDataManager = new PlayEventControl(AppContext.getInstance().getApplication());
    }

    @Override
    public void initListener() {
        super.initListener();
        // A pull refresh reloads the nearby list; stopLoading ends the spinner.
        binding.refreshLayout.setOnRefreshListener(this::refreshList);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            private boolean scrollingBackward;
            private int lastPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                playItemAt(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // 记录是否向回滑动
                if (position == lastPosition) return;
                scrollingBackward = position < lastPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = binding.viewPager.getCurrentItem();
                    // Example: with 8 items, a drag from position 5 gives 8 - 5 = 3 and asks the
                    // presenter for more. This fires on every such drag start.
                    if (adapter.getData().size() - lastPosition <= PAGE_PRELOAD_COUNT) {
                        presenter.loadPondVideos();
                    }
                }

                // Any non-idle state pauses preloading, and idle resumes it around currentPosition
                // in the last direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyCache.resumePreload(currentPosition, scrollingBackward);
                } else {
                    proxyCache.pausePreload(currentPosition, scrollingBackward);
                }

            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Nearby videos load only behind the permission check, while today's progress is requested
        // regardless of it.
        onCheckPermission();
        presenter.loadTodayProgress();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    private void refreshList() {
        presenter.loadNearbyVideos();
    }

    @AfterPermissionGranted(REQUEST_LOCATION_PERMISSION)
    private void onCheckPermission() {
        if (!EasyPermissions.hasPermissions(getContext(), LocationPermissions.PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_location_permissions_hint), REQUEST_LOCATION_PERMISSION, LocationPermissions.PERMISSIONS);
        } else {
            // The loading indicator is shown only on this path.
            showLoading();
            presenter.loadNearbyVideos();
        }
    }

    @Override
    public void showVideo(VideoBean videoBean) {
        adapter.addData(videoBean);
    }

    @Override
    public Activity getCurrentActivity() {
        return getActivity();
    }

    @Override
    public void showVideoPage(List<VideoBean> videoBeans) {
        // Replaces the whole list and plays position 0 directly; playItemAt returns if the new
        // list is empty.
        adapter.setNewInstance(videoBeans);
        playItemAt(0);
    }

    @Override
    public void showMorePage(List<VideoBean> videoBeans) {
        adapter.addData(videoBeans);
    }

    @Override
    public void showChatelain(ChatelainBean bean) {
        // The avatar is loaded only when present. The click listener is set again on each call and
        // opens the fixed chatelain page.
        if (ObjectUtils.isNotEmpty(bean.getAvatar())) {
            Glide.with(getContext())
                    .load(bean.getAvatar())
                    .into(binding.ivChatelainAvatar);
        }
        binding.layoutChatelain.setOnClickListener(v -> {
            String url = "https://assignment.video.example/chatelain/#/";
            ApplicationNavigator.openCastellanPage(url);
        });
    }

    @Override
    public void showWorkProgress(TodayWorkProgressBean bean) {
        workProgressTracker.setWorkProgress(bean);
    }

    private void refreshItem(VideoBean bean, int pos) {
        // The current page is rebound in place, leaving its holder and the attached player
        // untouched; other pages go through the adapter.
        if (pos == binding.viewPager.getCurrentItem()) {
            VideoItemView view = adapter.getVideoItemView(pos);
            if (view != null) {
                view.bindData(bean, 0);
            }
        } else {
            adapter.notifyItemChanged(pos);
        }
    }

    /**
     * Releases the player for any valid item, but attaches and starts it only for items of type 0.
     * Other types leave the page without playback.
     */
    private void playItemAt(int position) {
        if (position >= adapter.getData().size()) return;
        if (adapter.getItem(position) == null) return;
        currentPosition = position;
        try {
            releasePlayer();
            VideoBean item = adapter.getItem(position);
            if (item.getItemType() == 0) {
                binding.viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: quick swipes to 2 and then 3 post two runnables; the one for 2
                        // sees currentPosition 3 and returns.
                        if (position != currentPosition) return;
                        FrameLayout container = adapter.getVideoContainer(position);
                        if (container != null) {
                            // Playback uses the proxy cache's URL rather than the raw href.
                            String url = proxyCache.getProxyUrl(item.getHref());
                            videoView.setUrl(url);
                            VideoItemView view = adapter.getVideoItemView(position);
                            view.setOnVideoItemHandler((VideoActionListener) presenter);
                            videoController.addControlComponent(view, true);
                            currentItemView = view;

                            // Clears the container and detaches the player from any leftover
                            // parent, because adding a view that still has a parent throws.
                            if (container.getChildCount() > 0) {
                                container.removeAllViews();
                            }
                            ViewParent oldParent = videoView.getParent();
                            if (oldParent instanceof ViewGroup) {
                                ((ViewGroup) oldParent).removeView(videoView);
                            }
                            // Index 0 keeps the player beneath views added to the container later.
                            container.addView(videoView, 0);
                            // Rebound for each play so the follow query uses this item's id.
                            autoCountHelper.setOnVideoAotoCountListener(() -> queryFollow(item));
                            videoController.addControlComponent(autoCountHelper, true);
                            videoController.addControlComponent(workProgressTracker, true);
                            videoController.addControlComponent(pondDataManager, true);
                            // Gives the play-event control the current item and ad code after it
                            // is registered.
                            pondDataManager.setVideoInfo(item, presenter.getAdCode());

                            videoView.start();
                        }
                    }

                    private void queryFollow(VideoBean item) {
                        presenter.queryFollow(item.getId());
                    }
                });
            }
        } catch (Exception e) {
            // Only errors from releasing the player or looking up the item are caught; the
            // runnable runs later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Besides detaching the player, removes the previous item view from the controller and clears
     * the other per-page references.
     */
    private void releasePlayer() {
        if (videoView != null) {
            videoView.release();
            ViewParent parent = videoView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoView);
            }
        }
        if (currentItemView != null) {
            videoController.removeControlComponent(currentItemView);
            currentItemView = null;
        }
        if (currentVideo != null) {
            currentVideo = null;
        }
        if (pageContainer != null) {
            pageContainer.removeAllViews();
            pageContainer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (autoCountHelper != null) {
            // Resumes the auto-count component along with preloading and playback.
            autoCountHelper.setPauseOnCount(false);
        }
        if (proxyCache != null) {
            proxyCache.resume();
        }
        if (videoView != null) {
            videoView.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (autoCountHelper != null) {
            // Makes the auto-count component pause its count while the fragment is in the
            // background.
            autoCountHelper.setPauseOnCount(true);
        }
        if (proxyCache != null) {
            proxyCache.pause();
        }
        if (videoView != null) {
            videoView.pause();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
        if (proxyCache != null) proxyCache.release();
        // Also resets the work-progress tracker once the view is gone.
        if (workProgressTracker != null) workProgressTracker.reset();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the pull-refresh spinner only if it is showing, on top of the base class's loading
        // handling.
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentVideoEvent(CommentVideoEvent event) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean item = adapter.getItem(i);
            // Null items are skipped, and every item with the matching id is updated.
            if (item == null) continue;
            if (item.getId() == event.getVideoSourceId()) {
                item.setCommentCount(event.getTotalCount());
                refreshItem(item, i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent followEvent) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean item = adapter.getItem(i);
            if (item == null) continue;
            // Items with an empty publisher code are skipped; every item from that publisher gets
            // the new follow state.
            if (ObjectUtils.isNotEmpty(item.getPulisherCode()) && item.getPulisherCode().equals(followEvent.getPulisherCode())) {
                item.setFriend(followEvent.isFollow());
                refreshItem(item, i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeVideoEvent(LikeVideoEvent event) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean item = adapter.getItem(i);
            if (item == null) continue;
            if (item.getId() == event.getSourceId()) {
                // Example: hotCount 10 with an unlike event becomes 9 and hasPraise false; a
                // repeated event changes the count again.
                int hotCount = item.getHotCount();
                if (event.isLike()) {
                    hotCount++;
                } else {
                    hotCount--;
                }
                item.setHotCount(hotCount);
                item.setHasPraise(event.isLike());
                refreshItem(item, i);
            }
        }
    }

}
