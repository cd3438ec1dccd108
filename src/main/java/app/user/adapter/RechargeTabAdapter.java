/*
 * Provides the two-tab strip above a recharge ViewPager. getCount reports the title count, and
 * getIndicator builds one fixed-width underline. getTitleView builds a color-transition label per
 * index that switches the pager to the matching page on tap. For each title index i, page i must
 * exist in the pager.
 */
package app.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.user.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.helper.ThemeUtils;

public class RechargeTabAdapter extends CommonNavigatorAdapter {
    private ViewPager viewPager;
    /**
     * Adding a title adds a tab whose tap selects the next page index, which the pager must then
     * have.
     */
    private String[] titles = {"套餐充值", "自定义充值"};

    public RechargeTabAdapter(ViewPager viewPager) {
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
        // Sizes are in dp and converted for the current screen density. With MODE_EXACTLY the line
        // keeps the set 36 dp width.
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 36));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // Unlike the wallet tabs, here the normal color follows the theme. The selected color is
        // the fixed accent, matching the underline.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context,
                ThemeUtils.isLightTheme() ? R.color.color_333333 : R.color.color_ffffff));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_ff3364));
        // The index must stay below titles.length, which getCount() reports as the tab count.
        colorTransitionPagerTitleView.setText(titles[index]);
        colorTransitionPagerTitleView.setTextSize(18);
        // The listener captures the final index, so each label selects its own page.
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }
}
