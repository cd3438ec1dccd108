/*
 * Feeds a tab strip that sits above a ViewPager: two fixed text titles plus an underline indicator
 * with fixed dimensions. The indicator library asks this adapter for the tab count, the indicator
 * view and one title view per index. Tapping a title switches the shared ViewPager to that title's
 * own index. The titles array alone decides how many tabs exist.
 */
package app.redpacket.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.city.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter
{
    private ViewPager viewPager;
    /**
     * getCount returns this array's length, and getTitleView reads titles[i], so adding a title
     * here adds a tab.
     */
    private String[] titles = {"添加应用", "添加链接"};

    public TabNavigatorAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);

        // MODE_EXACTLY draws the line at the fixed 44dp width set below rather than matching each
        // title's width. The line is 3dp high with 1.5dp rounded ends.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 44));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // This is the same color resource used as the selected title color, so the underline and
        // the active title text match.
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));

        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);

        titleView.setNormalColor(ContextCompat.getColor(context, R.color.color_333333));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_ff3364));
        // i comes from the library and stays within 0..getCount()-1, so it is always a valid index
        // into titles.
        titleView.setText(titles[i]);
        titleView.setTextSize(18);
        // The lambda captures this view's index, so tapping title i asks the pager for page i.
        titleView.setOnClickListener(v -> this.selectPage(i, v));

        return titleView;
    }

    /**
     * Only the index is used; the pager switch is the whole effect of a tap.
     */
    private void selectPage(int index, View itemView) {
        viewPager.setCurrentItem(index);
    }
}
