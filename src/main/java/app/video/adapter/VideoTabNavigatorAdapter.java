/*
 * Supplies a MagicIndicator common navigator with three fixed tab titles and a line indicator, and
 * links each title tap to the ViewPager passed in. Tapping tab i moves the pager to page i. The
 * tab count and the titles both come from one array, so a title added there adds a tab.
 */
package app.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.provider.weiget.TitleView;
import com.fenvetro.video.R;

import app.helper.ThemeUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class VideoTabNavigatorAdapter extends CommonNavigatorAdapter {

    private ViewPager pageView;
    /**
     * An index in this array is both the tab index and the ViewPager page that the tab selects.
     */
    private String[] titles = {"同城视频", "广告视频", "网红视频"};

    public VideoTabNavigatorAdapter(ViewPager pageView) {
        this.pageView = pageView;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed 44dp width set below instead of following the
        // title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 44.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        // The line starts moving with acceleration and eases into its end position, with a
        // deceleration factor of 2.
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int i) {
        TitleView simplePagerTitleView = new TitleView(context);
        // The theme is read once, when each title view is built, to pick the normal text color;
        // the selected color is the same in both themes.
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context,
                ThemeUtils.isLightMode() ? R.color.color_333333 : R.color.color_ffffff));
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context,
                R.color.color_ff3364));
        simplePagerTitleView.setText(titles[i]);
        simplePagerTitleView.setTextSize(18);
        // The lambda captures this tab's index i, so each title moves the pager to its own page.
        simplePagerTitleView.setOnClickListener(view -> {
            selectTab(i, view);
        });
        return simplePagerTitleView;
    }

    /**
     * Moves the pager to the page of the tapped tab.
     */
    private void selectTab(int position, View view) {
        pageView.setCurrentItem(position);
    }

}
