/*
 * Shows a horizontally paged image carousel whose pages loop without a visible end. setData builds
 * a BannerPagerAdapter that adds a copy of the last item in front and a copy of the first at the
 * back. It also adds one dot per real item and click handlers, and with is_auto_play set, a
 * handler message that advances a page every 2.5 s. The page listener hides the padding by jumping
 * from a padding page to its real twin without animation, and maps adapter positions to item
 * positions (minus one) for the dots and OnBannerChangeListener. currentPosition is shared by that
 * listener and the auto-play step. Window attach, detach and the host's ON_DESTROY start or stop
 * the pending advance message.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.provider.R;

import app.common.util.ViewClickHelper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：无限轮播BannerView
 */
public class BannerView extends FrameLayout {

    /**
     * Found in setupPageListener inside the inflated banner_layout; null until then.
     */
    private ViewPager viewPager;
    private OnBannerChangeListener onBannerChangeListener;
    private OnBannerItemClickListener onItemClickListener;
    private LinearLayout indicatorContainer;
    private ImageView.ScaleType scaleType;
    /**
     * Replaced on each setData with auto play and null when is_auto_play is false, which the
     * attach hook tests.
     */
    private AutoPlayHandler autoPlayHandler;
    /**
     * Set by setData; the page listener and onAttachedToWindow read its page count.
     */
    private BannerPagerAdapter pagerAdapter;
    /**
     * 当前轮播的页面位置
     */
    private int currentPosition;
    /**
     * 是否自动轮播
     */
    private boolean autoPlay;

    public interface OnBannerChangeListener {
        void onPageChanged(int position);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(ImageView imageView, int position);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated before setupPageListener, which looks up the pager and the
        // dot container inside it.
        inflate(context, R.layout.banner_layout, this);
        // 获取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerView);
        // Only 0 (the default) and 1 are mapped. scaleType must be set here, because the adapter
        // reads it when it creates its views.
        int imageScaleType = typedArray.getInt(R.styleable.BannerView_scale_type, 0);
        autoPlay = typedArray.getBoolean(R.styleable.BannerView_is_auto_play, false);
        if (imageScaleType == 0) {
            scaleType = ImageView.ScaleType.CENTER_CROP;
        } else if (imageScaleType == 1) {
            scaleType = ImageView.ScaleType.FIT_CENTER;
        }
        typedArray.recycle();
        setupPageListener();
    }

    /**
     * 轮播项数据
     */
    public static class BannerItem {
        private String url;

        public BannerItem(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * banner pager适配器
     */
    public class BannerPagerAdapter extends PagerAdapter {
        /**
         * One ImageView per padded position, created up front and reused for every instantiation.
         */
        private List<View> views;
        private List<BannerItem> items;
        /**
         * The real item count, before padding.
         */
        private int count;
        private Context context;

        /**
         * 创建adapter时，需要根据数据创建好所有的View
         */
        public BannerPagerAdapter(Context context, @NonNull List<BannerItem> items) {
            this.context = context;
            this.count = items.size();
            // BannerView左右各多加入一条数据，实现无缝衔接
            views = new ArrayList<>(count + 2);
            this.items = new ArrayList<>(count + 2);
            // With items A, B, C (count 3) the loop builds C, A, B, C, A: index 0 takes the last
            // item, index 4 (count + 1) takes the first, and any other index i takes items[i - 1].
            if (items.size() > 1) {
                BannerItem item;
                for (int i = 0; i < count + 2; i++) {
                    // 若是遍历第一条数据，则需要在列表前面添加集合最后一条数据，添加集合最后一条数据，则需要在列表最后面添加集合第一条数据
                    item = i == 0 ? items.get(items.size() - 1) : (i == count + 2 - 1 ? items.get(0) : items.get(i - 1));
                    this.items.add(item);
                }
            } else {
                // With zero or one item no padding is added and the caller's list reference is
                // kept, so there are that many pages.
                this.items = items;
            }

            for (int i = 0; i < this.items.size(); i++) {
                // 每次创建一个ImageView，初始化后放进List<View>里
                ImageView imageView = new ImageView(context);
                // scaleType is read from the enclosing BannerView, which is why this adapter is an
                // inner class.
                imageView.setScaleType(scaleType);
                views.add(imageView);
            }
        }

        public List<View> getViews() {
            return views;
        }

        @Override
        public int getCount() {
            // n + 2 pages for n > 1 items, otherwise n.
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity check works because instantiateItem returns the page view itself as the
            // key.
            return view == object;
        }

        // 完成对一个View的实例化，因为View不会改变，只需改变里面的数据即可
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // position is always below getCount(), so the modulo leaves it unchanged; Glide
            // reloads the image each time the page is instantiated.
            View view = views.get(position % getCount());
            if (view instanceof ImageView) {
                // 加载网络图片
                Glide.with(context).load(items.get(position).url).into((ImageView) view);
            }

            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only removed from the pager and stays in views for reuse.
            container.removeView((View) object);
        }
    }

    /**
     * 初始化指示器
     */
    private void addIndicators(int num) {
        // Clearing first keeps repeated setData calls from stacking dots; all dots start
        // unselected and updateIndicators marks one.
        indicatorContainer.removeAllViews();
        LinearLayout.LayoutParams indicatorParmas = new LinearLayout.LayoutParams(dpToPx(5), dpToPx(5));// 设置指示器宽高
        indicatorParmas.leftMargin = dpToPx(4);// 设置指示器左间距
        for (int i = 0; i < num; ++i) {
            ImageView imageView = new ImageView(getContext());// 创建指示器View
            imageView.setImageResource(R.drawable.banner_indicator_unselected);
            indicatorContainer.addView(imageView, indicatorParmas);// 将指示器添加到indicatorContainer中
        }
    }

    /**
     * 绑定数据,启动轮播
     */
    public void setData(List<BannerItem> items) {
        // Each call builds a new adapter, so old pages and views are dropped.
        pagerAdapter = new BannerPagerAdapter(getContext(), items);
        viewPager.setAdapter(pagerAdapter);
        // 根据轮播页面数目初始化页面指示器
        addIndicators(items.size());
        // 多于一页时从第1页开始，第0页为左补偿页
        if (items.size() > 1) {
            // Page 1 is the first real item; selecting it goes through onPageSelected, which marks
            // dot 0.
            viewPager.setCurrentItem(1);
            currentPosition = 1;
        } else {
            // No page change happens here, so the dot is set directly; with no items there are no
            // dots and the call changes nothing.
            updateIndicators(0);
            currentPosition = 0;
        }
        // 设置页面相应列表点击事件
        for (int i = 0; i < pagerAdapter.getViews().size(); ++i) {
            View view = pagerAdapter.getViews().get(i);
            // finalI is the adapter index; onItemClick converts it to an item index.
            int finalI = i;
            ViewClickHelper.setOnClickListener(view, view1 -> onItemClick(finalI, view, view1));
        }
        // 开启在主线程中的轮播定时任务 -> 使用handler实现
        if (autoPlay) {
            if (autoPlayHandler != null) {
                // Pending advances of the previous handler are removed before it is replaced, so
                // two timers never drive the pager.
                autoPlayHandler.removeMessages(1);
            }
            autoPlayHandler = new AutoPlayHandler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    switch (msg.what) {
                        case 1:
                            // With 3 items (adapter positions 0 to 4) the steps are 1, 2, 3, 4. At
                            // 4, the back padding page, onPageScrolled jumps to 1 and
                            // onPageSelected resets currentPosition to 1, so the next step is 2.
                            // If the jump has not happened yet, 4 % 4 + 1 also wraps back to 1.
                            int size = items.size() + 1;// 左右页补偿
                            currentPosition = (currentPosition % size) + 1;
                            viewPager.setCurrentItem(currentPosition);
                            // The message reschedules itself, so one advance stays pending until
                            // something removes it.
                            autoPlayHandler.sendEmptyMessageDelayed(1, 2500L);
                            break;
                        default:
                    }
                    // Returning false lets Handler run its own handleMessage as well, which
                    // AutoPlayHandler does not override.
                    return false;
                }
            });

            // 启动轮播
            if (items.size() > 1) {
                // A single item never gets the first message, so it never auto-advances.
                autoPlayHandler.sendEmptyMessageDelayed(1, 2500L);
            }

            // 绑定页面生命周期，当页面生命周期终止时，移除handler的message
            Context context = getContext();
            // The stop is tied to the host's lifecycle only when the context is a LifecycleOwner;
            // otherwise only detaching stops it.
            if (context instanceof LifecycleOwner) {
                LifecycleOwner owner = (LifecycleOwner) context;
                Lifecycle lifecycle = owner.getLifecycle();
                lifecycle.addObserver(new LifecycleObserver() {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    public void onDestroy() {
                        // The field is read at destroy time, so whichever handler is current gets
                        // stopped; the observer then removes itself.
                        if (autoPlayHandler != null) {
                            autoPlayHandler.removeMessages(1);
                        }
                        lifecycle.removeObserver(this);
                    }
                });

            }
        }
    }

    public void setOnBannerChangeListener(OnBannerChangeListener listener) {
        this.onBannerChangeListener = listener;
    }

    public void setOnItemClickListener(OnBannerItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts after reattaching only when auto play was set up, there are at least two items
        // (count > 1) and no advance is pending, so no second timer starts.
        if (autoPlayHandler != null && pagerAdapter != null && pagerAdapter.getCount() > 1
                && !autoPlayHandler.hasMessages(1)) {
            autoPlayHandler.sendEmptyMessageDelayed(1, 2500L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending advance keeps the pager from moving while detached.
        if (autoPlayHandler != null) {
            autoPlayHandler.removeMessages(1);
        }
        super.onDetachedFromWindow();
    }

    /**
     * 用于轮播自动滚动
     */
    public static class AutoPlayHandler extends Handler {

        /**
         * Handler(Callback) without a Looper binds to the looper of the thread that creates it,
         * which is the thread calling setData.
         */
        public AutoPlayHandler(Callback callback) {
            super(callback);
        }
    }

    /**
     * dp转px
     *
     * @param dp dp
     * @return int
     */
    private int dpToPx(float dp) {
        // Scales by screen density and truncates the result; for example 5 dp at density 3.0 gives
        // 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getContext().getResources().getDisplayMetrics());
    }


    /**
     * 页面点击事件监听
     *
     * @param position 页面位置
     */
    private void onItemClick(int position, View view1, View view2) {
        // -1 是因为，原数据位置和pagerAdapter数据列表，原数据往后移动了一位
        int realPosition = position - 1;
        // 负数位置按0处理
        if (realPosition < 0) realPosition = 0;
        // For one item the only index, 0, gives -1, which is clamped to 0. Every page view comes
        // from the adapter as an ImageView, so the cast holds.
        if (onItemClickListener != null) onItemClickListener.onItemClick(((ImageView)view1), realPosition);
    }

    /**
     * 页面指示器 / 内置页面滑动监听器
     */
    private void setupPageListener() {
        viewPager = findViewById(R.id.vp_banner);
        indicatorContainer = findViewById(R.id.ll_indicator_container);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // 当页面滑动停止时
                if (positionOffset == 0f) {
                    // 根据viewpager滑动到首位和尾位做出相应响应
                    int size = pagerAdapter.getCount();
                    // With five pages (three items), settling on 0 jumps to 3 and settling on 4
                    // jumps to 1. Padding pages show the same image as their targets, and
                    // setCurrentItem(..., false) skips the animation, so the swap is not visible.
                    if (size > 1) {
                        if (position == 0)
                            viewPager.setCurrentItem(size - 2, false);
                        if (position == size - 1)
                            viewPager.setCurrentItem(1, false);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                int size = pagerAdapter.getCount();
                // BannerView左右各多加入一条数据，实现无缝衔接，所以这里若滑到新的位置即页面切换过来，记录下新页面位置
                currentPosition = position;
                // --size turns the count into the last index. Padding pages skip the dot update
                // and the listener; the jump that follows selects the real page, which runs them.
                // With a single item, position 0 always matches, so the listener is never called.
                if (position == 0 || position == --size) {
                    // 只有在位置为0或现数据总长度位置时，不会更新指示器
                } else {
                    updateIndicators(position - 1);
                    if (onBannerChangeListener != null) {
                        onBannerChangeListener.onPageChanged(position - 1);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 修改指示器背景 / 页面切换时更新指示器背景
     *
     * @param index 当前轮播指示器 （页面位置 - 1）
     */
    private void updateIndicators(int index) {
        // An index outside the dot range leaves every dot unselected.
        for (int i = 0; i < indicatorContainer.getChildCount(); ++i) {
            ImageView imageView = (ImageView) indicatorContainer.getChildAt(i);
            if (index == i)
                imageView.setImageResource(R.drawable.banner_indicator_selected);
            else
                imageView.setImageResource(R.drawable.banner_indicator_unselected);
        }
    }
}
