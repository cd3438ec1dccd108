/*
 * Supplies a three-tab navigator (MagicIndicator's CommonNavigatorAdapter) that is bound to a
 * ViewPager. The navigator asks getCount for the number of tabs, getTitleView for each label and
 * getIndicator for the underline. Tapping a label moves the shared pager to that label's index, so
 * the title array and the pager's page order must line up index for index.
 */
package app.publish.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.provider.weiget.TitleView;
import com.daltero.publishapplication.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.helper.ThemeUtils;

public class AppTabAdapter extends CommonNavigatorAdapter {
    /**
     * The pager is switched when a title is tapped, and it is held for the adapter's whole
     * lifetime.
     */
    private ViewPager pager;

    /**
     * The array length is the tab count, so adding a title adds a tab, and the pager then needs a
     * page at that index.
     */
    private String[] tabTitles = {"商城", "应用", "佣金推广"};

    public AppTabAdapter(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws a fixed-width line (the 36dp set below) instead of matching each
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3d));
        indicator.setLineWidth(UIUtil.dip2px(context, 36d));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5d));
        // The two interpolators set how the line's two edges travel between tabs while the pager
        // scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TitleView simplePagerTitleView = new TitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
        // The selected colour is read from the dark-mode state when the view is created, so titles
        // built before a theme change keep the old colour until they are rebuilt.
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, ThemeUtils.isDarkMode() ? R.color.color_333333 : R.color.color_ffffff));
        simplePagerTitleView.setTextSize(18f);
        simplePagerTitleView.setMaxLines(1);
        simplePagerTitleView.setText(tabTitles[index]);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is captured per title view, so each label jumps to its own page.
                pager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }
}
