/*
 * Hosts the home video tabs: a ViewPager of child fragments from HomePagerAdapter, linked to a
 * MagicIndicator tab bar through TabIndicatorAdapter. Selecting page 0 switches the status bar to
 * dark mode and the live and search icons to their dark variants, and any other page switches them
 * to the light ones; onResume reapplies the same choice for the current page. A posted
 * VideoPageEvent switches pages, and the exposure count from the view callback appears as a badge
 * on the tab bar. A pausable animation view runs only between onResume and onPause.
 */
package app.video.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.provider.event.VideoPageEvent;
import com.fenvetro.video.R;

import app.ui.base.BasePresenterFragment;
import app.video.adapter.HomePagerAdapter;
import app.video.adapter.TabIndicatorAdapter;
import app.video.contract.ExposureView;
import app.video.databinding.FragmentVideoTabBinding;
import app.video.presenter.PlaceholderPresenter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页视频
 */

public class VideoTabFragment extends BasePresenterFragment<FragmentVideoTabBinding, PlaceholderPresenter> implements ExposureView {

    /**
     * Kept so the event handler and the exposure callback can refresh the tab bar; it is only
     * assigned in initView, hence their null checks.
     */
    private TabIndicatorAdapter tabAdapter;

    public static VideoTabFragment newInstance() {
        Bundle args = new Bundle();
        VideoTabFragment fragment = new VideoTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    public FragmentVideoTabBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentVideoTabBinding.inflate(inflater, container, false);
    }

    @Override
    public void loadData() {
        super.loadData();

    }

    @Override
    public void initView() {
        super.initView();
        binding.viewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        tabAdapter = new TabIndicatorAdapter(binding.viewPager);
        // Keeps up to three pages on each side of the current one alive, so their fragments are
        // not rebuilt when swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(tabAdapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolling and selection to the indicator, so the highlighted tab follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
        // Opens on the third page (index 2) rather than the first.
        binding.viewPager.setCurrentItem(2);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initListener() {
        super.initListener();
        binding.ivLive.setOnClickListener(this::onLiveClick);
        binding.ivSearch.setOnClickListener(this::onSearchClick);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the dark status bar and the dark icon variants, and every other
                // index gets the light ones; onResume uses the same test.
                if (position == 0) {
                    QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
                    binding.ivLive.setImageResource(R.mipmap.ic_live_telecast_dark);
                    binding.ivSearch.setImageResource(R.mipmap.iv_video_search_dark);
                } else {
                    QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
                    binding.ivLive.setImageResource(R.mipmap.ic_live_telecast);
                    binding.ivSearch.setImageResource(R.mipmap.ic_video_search);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Both the live and the search buttons only show the please-wait toast.
     */
    private void onLiveClick(View view) {
        showToastRes(R.string.please_wait);
    }

    private void onSearchClick(View view) {
        showToastRes(R.string.please_wait);
    }

    /**
     * Runs on the main thread because it touches views; it jumps to the event's index and redraws
     * the tabs so their selected state refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentVideoEvent(VideoPageEvent event) {
        binding.viewPager.setCurrentItem(event.getIndex());
        if (tabAdapter != null) {
            tabAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopped here and restarted in onResume, so the animation only runs while the fragment is
        // resumed.
        binding.pausableView.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.pausableView.resumeAnimation();
        // Repeats the onPageSelected choice, because that listener only fires when the page
        // changes, and the styling must also hold when this screen is resumed.
        if (binding.viewPager.getCurrentItem() == 0) {
            QMUIStatusBarHelper.setStatusBarDarkMode(getActivity());
            binding.ivLive.setImageResource(R.mipmap.ic_live_telecast_dark);
            binding.ivSearch.setImageResource(R.mipmap.iv_video_search_dark);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
            binding.ivLive.setImageResource(R.mipmap.ic_live_telecast);
            binding.ivSearch.setImageResource(R.mipmap.ic_video_search);
        }
    }

    @Override
    public void showExposureCount(int count) {
        if (tabAdapter != null) {
            tabAdapter.setBadgeCount(count);
            tabAdapter.notifyDataSetChanged();
        }
    }
}
