/*
 * Provides the two-tab strip above a wallet ViewPager and is built like the recharge tabs, but
 * with theme-dependent colors. A tap on a label selects the page with the same index. The
 * underline and the selected label both use the dark or light text color. Theme colors are read
 * when each view is built, so a theme change takes effect when the views are next built.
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

public class WalletTabAdapter extends CommonNavigatorAdapter {
    private ViewPager viewPager;
    /**
     * Index i of this array labels page i of the pager.
     */
    private String[] titles = {"可用余额", "广告余额"};

    public WalletTabAdapter(ViewPager viewPager) {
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
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 36));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5f));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        // The indicator color matches the selected label color, so the underline and the active
        // title change together with the theme.
        indicator.setColors(ContextCompat.getColor(context, ThemeUtils.isLightTheme() ? R.color.color_333333 : R.color.color_ffffff));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        // The grey normal color is fixed; only the selected color depends on the theme.
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, ThemeUtils.isLightTheme() ? R.color.color_333333 : R.color.color_ffffff));

        colorTransitionPagerTitleView.setText(titles[index]);
        colorTransitionPagerTitleView.setTextSize(18);
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final index parameter is captured per label, so each tap selects its own
                // page.
                viewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }
}
