/*
 * Builds two tab titles for a MagicIndicator navigator over a ViewPager, using the provider
 * module's TitleView for each title. Here the theme-dependent text colour is the normal state and
 * the accent colour marks the selected tab, matching the underline; tapping a title switches the
 * pager to that page.
 */
package app.dynamic.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.dynamic.R;
import com.fenvetro.provider.weiget.TitleView;

import app.helper.ThemeUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DynamicTypeNavAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager;

    /**
     * getCount returns 2, and each tap index is used directly as a page index in this order.
     */
    private String[] titles = new String[]{"同城动态", "热门动态"};

    public DynamicTypeNavAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 44.0D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5D));
        // Different interpolators for the two line edges make the underline stretch and then
        // shrink as it moves between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        TitleView titleView = new TitleView(context);
        titleView.setNormalColor(ContextCompat.getColor(context, ThemeUtils.isLightMode() ? R.color.color_333333 : R.color.color_ffffff));

        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_ff3364));

        titleView.setText(titles[i]);
        titleView.setTextSize(18.0f);
        // Each listener captures its own final index, so a tap switches to exactly that page.
        titleView.setOnClickListener(v -> onTabClicked(i, v));
        return titleView;
    }

    /**
     * 点击item
     */
    private void onTabClicked(int index, View view) {
        viewPager.setCurrentItem(index);
    }

}
