/*
 * Builds the three-tab header for a MagicIndicator navigator bound to a ViewPager, with titles, a
 * line indicator and an optional badge dot on the second tab. getIndicator registers a page
 * listener that recolors the line: pink on the first page, white on the others. Clicking a title
 * moves the pager and clears that tab's badge. setBadgeCount only stores the count, which takes
 * effect the next time title views are built.
 */
package app.video.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.fenvetro.video.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class TabIndicatorAdapter extends CommonNavigatorAdapter {
    private ViewPager viewPager;
    /**
     * Its length sets the tab count, and getTitleView indexes it directly, so position must lie
     * within it.
     */
    private String[] tabTitles = new String[]{"同城", "关注", "池塘"};
    private int badgeCount = 0;
    private Integer indicatorColor = Color.WHITE;
    /**
     * The previous listener is kept here so a repeated getIndicator call removes it before adding
     * a new one. Without this, several listeners would stack up, each recoloring its own
     * indicator.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public TabIndicatorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 22.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(indicatorColor);
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 turns the line pink and every other page turns it white. The invalidate
                // call redraws it with the new color.
                if (position == 0) {
                    indicator.setColors(Color.parseColor("#FF3364"));
                } else {
                    indicator.setColors(Color.WHITE);
                }
                indicator.invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
        return indicator;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, int position) {
        BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
        // Unselected titles are gray. The selected color set here is then overridden below: black
        // for tab 0 and white for the others.
        titleView.setNormalColor(Color.parseColor("#CCCCCC"));
        titleView.setSelectedColor(Color.WHITE);
        titleView.setText(tabTitles[position]);
        titleView.setTextSize(18);
        if (position == 0) {
            titleView.setSelectedColor(Color.BLACK);
        } else {
            titleView.setSelectedColor(Color.WHITE);
        }
        titleView.setOnClickListener(v -> {
            onTabClicked(position, badgeTitleView, titleView, v);
        });
        badgeTitleView.setInnerPagerTitleView(titleView);
        // A pink dot badge appears only on tab 1 while badgeCount is above 0. Every other case
        // clears the badge view.
        if (position == 1 && badgeCount > 0) {
            ImageView badgeView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_pink_dot_badge_layout, null);
            badgeTitleView.setBadgeView(badgeView);
        } else {
            badgeTitleView.setBadgeView(null);
        }
        if (position == 1 && badgeCount > 0) {
            // Places the badge 1dp from the right and top of the title content.
            badgeTitleView.setXBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_RIGHT, UIUtil.dip2px(context, 1.0)));
            badgeTitleView.setYBadgeRule(new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 1.0)));
        }
        // Lets the library remove the badge when the tab becomes selected.
        badgeTitleView.setAutoCancelBadge(true);
        return badgeTitleView;
    }

    /**
     * Moves the pager, removes the badge at once and redraws the title.
     */
    private void onTabClicked(int position, BadgePagerTitleView badgeTitleView, ColorTransitionPagerTitleView titleView, View v) {
        viewPager.setCurrentItem(position);
        badgeTitleView.setBadgeView(null);
        titleView.invalidate();
    }

    /**
     * Does not rebuild views. The badge changes only when getTitleView runs again.
     */
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }
}
