/*
 * Plays a vertically paged list of videos with one shared VideoView, which moves into the
 * container of whichever page is selected. The list type comes from the arguments and is passed
 * both to the adapter and to item rebinding. Data arrive through setVideos and addVideos. When a
 * drag starts within PRELOAD_THRESHOLD items of the end, the owner's DoneCallback fires so it can
 * append more. Scrolling pauses the proxy cache's preloading, and reaching idle resumes it around
 * the current position. EventBus comment, follow and like events update matching items in place
 * and redraw them.
 */
package app.video.fragment;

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
import com.fenvetro.video.bean.VideoBean;
import com.fenvetro.video.event.LikeVideoEvent;
import com.fenvetro.video.weiget.video.VideoController;
import com.fenvetro.video.weiget.video.VideoItemView;
import com.daltero.comment.event.CommentVideoEvent;

import app.ui.base.BasePresenterFragment;
import com.blankj.utilcode.util.ObjectUtils;
import app.util.video.VideoProxyCache;
import app.video.callback.DoneCallback;
import app.video.callback.VideoActionListener;
import app.video.control.VideoAutoCountControl;
import app.video.databinding.VideoPagerBinding;
import app.video.presenter.VideoActionPresenter;
import app.video.adapter.VideoListAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class VideoPagerFragment extends BasePresenterFragment<VideoPagerBinding, VideoActionPresenter> {
    /**
     * Example: with 10 items, a drag starting at position 7 gives 10 - 7 = 3 and fires the
     * callback; a drag starting at 6 gives 4 and does not.
     */
    public static final int PRELOAD_THRESHOLD = 3;
    /**
     * A single player reused across all pages; playVideoAt detaches it from the old page and
     * attaches it to the new one.
     */
    public VideoView videoView;
    /**
     * Turns each video href into a proxy URL and controls background preloading; the adapter
     * receives the same instance.
     */
    public VideoProxyCache proxyCache;
    public VideoController videoController;
    /**
     * A controller component whose callback is rebound for each played video, so its follow query
     * uses that video's id.
     */
    public VideoAutoCountControl autoCountHelper;
    private VideoListAdapter adapter;
    /**
     * The position last requested by playVideoAt; the posted runnable compares against it and
     * drops stale requests.
     */
    private int currentPosition;
    /**
     * Set by the owner through setOnComVideoListListener. When it is null, reaching the end of the
     * list triggers nothing.
     */
    private DoneCallback comVideoListener;
    /**
     * Read from the key_type argument and 0 when there are no arguments; used for the adapter and
     * for bindData in refreshItem.
     */
    private int listType = 0;

    /**
     * Stores the type under key_type, which initView reads back.
     */
    public static VideoPagerFragment newInstance(int type) {
        Bundle args = new Bundle();
        VideoPagerFragment fragment = new VideoPagerFragment();
        args.putInt("key_type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public VideoActionPresenter createPresenter() {
        // The presenter is later cast to VideoActionListener in playVideoAt, so it must implement
        // that interface.
        return new VideoActionPresenter<>();
    }

    @Override
    public VideoPagerBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return VideoPagerBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            listType = getArguments().getInt("key_type");
        }
        proxyCache = new VideoProxyCache(getContext());
        adapter = new VideoListAdapter(proxyCache, listType);
        binding.viewPager.setAdapter(adapter);

        // Inflated without a parent, so the root's layout attributes are not applied.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_video_pond_list, null);
        adapter.setEmptyView(emptyView);
        // Keeps up to two pages on each side of the current page bound.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The player and controller are created once here and reused for every page.
        videoView = new VideoView(getContext());
        videoController = new VideoController(getContext());
        videoView.setVideoController(videoController);
        autoCountHelper = new VideoAutoCountControl();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Per-callback state: the direction of the current scroll and the page where the drag
            // began.
            private boolean scrollingBackward;
            private int lastPosition;

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                playVideoAt(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // 记录是否向回滑动
                if (position == lastPosition) {
                    scrollingBackward = false;
                    return;
                }
                scrollingBackward = position < lastPosition;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    // The page at drag start is recorded for both the direction check above and
                    // the end-of-list check.
                    lastPosition = binding.viewPager.getCurrentItem();
                    // Checked on every drag start, so the callback can fire repeatedly before new
                    // items arrive.
                    if (adapter.getData().size() - lastPosition <= PRELOAD_THRESHOLD && comVideoListener != null) {
                        comVideoListener.onDone();
                    }
                }

                // Any non-idle state (dragging or settling) pauses preloading, and idle resumes it
                // around currentPosition in the last detected direction.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    proxyCache.resumePreload(currentPosition, scrollingBackward);
                } else {
                    proxyCache.pausePreload(currentPosition, scrollingBackward);
                }

            }
        });
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public void setOnComVideoListListener(DoneCallback doneCallback) {
        comVideoListener = doneCallback;
    }

    public void setVideos(List<VideoBean> videoBeanList) {
        adapter.setList(videoBeanList);
    }

    public void addVideos(List<VideoBean> videoBeanList) {
        adapter.addData(videoBeanList);
    }

    /**
     * A position outside the list is ignored.
     */
    public void selectVideo(int position) {
        if (position >= adapter.getData().size()) return;
        // Selecting the page that is already current does not raise onPageSelected, so playback is
        // started directly. Otherwise the page-change callback starts it after the jump, which
        // happens without animation.
        if (binding.viewPager.getCurrentItem() == position) {
            playVideoAt(position);
        } else {
            binding.viewPager.setCurrentItem(position, false);
        }
    }

    /**
     * Releases the player at once, then on a later pass through the pager's message queue attaches
     * it to the page's container and starts playback.
     */
    public void playVideoAt(int position) {
        if (position >= adapter.getData().size()) return;
        if (adapter.getItem(position) == null) return;
        // Set before posting, so a later call overwrites it and makes the earlier runnable exit at
        // its check.
        currentPosition = position;
        try {
            releasePlayer();
            VideoBean item = adapter.getItem(position);

            // Deferred so the page's views can be in place. If the container is still null when
            // the runnable runs, nothing plays.
            binding.viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // Example: quick swipes to 3 and then 4 post two runnables; the one for 3 sees
                    // currentPosition 4 and returns.
                    if (position != currentPosition) return;
                    FrameLayout container = adapter.getVideoContainer(position);
                    if (container != null) {
                        // Playback goes through the proxy cache's URL rather than the raw href.
                        String url = proxyCache.getProxyUrl(item.getHref());
                        videoView.setUrl(url);
                        VideoItemView view = adapter.getVideoItemView(position);
                        view.setOnVideoItemHandler((VideoActionListener) presenter);
                        videoController.addControlComponent(view, true);

                        // The container is emptied first, and index 0 puts the player beneath any
                        // views added to the container later.
                        container.removeAllViews();
                        container.addView(videoView, 0);
                        // The listener is rebound on every play so the follow query targets this
                        // item.
                        autoCountHelper.setOnVideoAotoCountListener(() -> queryFollow(item));
                        videoController.addControlComponent(autoCountHelper, true);
                        videoView.start();
                    }
                }

                private void queryFollow(VideoBean item) {
                    presenter.queryFollow(item.getId());
                }
            });

        } catch (Exception e) {
            // Only errors from releasing the player or looking up the item are caught here; the
            // posted runnable runs later, outside this try.
            e.printStackTrace();
        }
    }

    /**
     * Stops the player and removes it from its current parent. This is needed because adding a
     * view that still has a parent throws IllegalStateException.
     */
    private void releasePlayer() {
        if (videoView != null) {
            videoView.release();
            ViewParent parent = videoView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(videoView);
            }
        }
    }

    @Override
    public void onResume() {
        // Resumes proxy preloading and playback when the fragment returns to the foreground.
        super.onResume();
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
        if (proxyCache != null) {
            proxyCache.pause();
        }
        if (videoView != null) {
            videoView.pause();
        }
        // Also pauses the animation view in this layout.
        binding.animationView.pauseAnimation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player and proxy cache, both of which were created in initView.
        releasePlayer();
        if (proxyCache != null) proxyCache.release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentVideoEvent(CommentVideoEvent event) {
        // Every item with the matching id is updated, not just the first.
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean item = adapter.getItem(i);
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
            // Items with an empty publisher code are skipped; every item from the same publisher
            // gets the new follow state.
            if (ObjectUtils.isNotEmpty(item.getPulisherCode()) && item.getPulisherCode().equals(followEvent.getPulisherCode())) {
                item.setFriend(followEvent.isFollow());
                refreshItem(item, i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeVideoEvent(LikeVideoEvent event) {
        // Example: hotCount 10 with a like event becomes 11 and hasPraise true. A repeated event
        // for the same state changes the count again.
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoBean item = adapter.getItem(i);
            if (item.getId() == event.getSourceId()) {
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

    /**
     * The current page is rebound in place through its item view instead of notifyItemChanged,
     * leaving its holder and the attached player untouched. Other pages are refreshed through the
     * adapter.
     */
    private void refreshItem(VideoBean bean, int pos) {
        if (pos == binding.viewPager.getCurrentItem()) {
            VideoItemView view = adapter.getVideoItemView(pos);
            if (view != null) {
                view.bindData(bean, listType);
            }
        } else {
            adapter.notifyItemChanged(pos);
        }
    }

    public void removeVideoById(String videoId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Compares the string form of each item's id; only the first match is removed.
            if (videoId.equals(String.valueOf(adapter.getItem(i).getId()))) {
                adapter.removeAt(i);
                break;
            }
        }
    }

    public VideoBean getCurrentVideo() {
        int currentItem = binding.viewPager.getCurrentItem();
        // Returns null when the list is empty or the current index is past its end.
        if (currentItem >= adapter.getData().size()) return null;
        return adapter.getData().get(currentItem);
    }
}
