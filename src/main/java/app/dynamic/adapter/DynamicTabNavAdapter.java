/*
 * Builds the three tab titles of a MagicIndicator navigator over a ViewPager: each title fades
 * from grey to a theme-dependent selected colour, a tap moves the pager to that tab, and one
 * fixed-width underline marks the current page. The titles are fixed, so nothing rewrites them
 * after creation.
 */
package app.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dynamic.R;

import app.helper.ThemeUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class DynamicTabNavAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager;

    /**
     * The order must match the pages of the pager this strip drives, since getCount and each click
     * index come from this array.
     */
    private String[] titles = new String[]{"同城", "热门", "关注"};

    public DynamicTabNavAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the 44dp width set below rather than spanning the title
        // text; dip2px converts each dp value to pixels.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 44.0D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5D));
        // The two line edges use different interpolators, so during a swipe the line stretches and
        // then shrinks instead of sliding at a constant length.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
        // The selected colour is chosen from the theme when the view is built, so a theme change
        // shows only once the navigator rebuilds its titles.
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, ThemeUtils.isLightMode() ? R.color.color_333333 : R.color.color_ffffff));
        colorTransitionPagerTitleView.setText(titles[i]);
        colorTransitionPagerTitleView.setTextSize(18.0f);
        colorTransitionPagerTitleView.setOnClickListener(v -> onTabClicked(i, v));
        return colorTransitionPagerTitleView;
    }

    /**
     * 点击item
     */
    private void onTabClicked(int index, View view) {
        viewPager.setCurrentItem(index);
    }

}
