/*
 * Supplies a MagicIndicator navigator with three fixed tab titles and a rounded line indicator,
 * and ties each title to a ViewPager page. getCount returns the title count, getTitleView builds
 * one TitleView per index, and clicking a title moves the pager to that same index. The pager's
 * pages must line up with the order of tabTitles.
 */
package app.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.provider.weiget.TitleView;
import com.fenvetro.user.R;

import app.helper.ThemeUtils;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class ViewPagerTitleAdapter extends CommonNavigatorAdapter {

    /**
     * The tab count comes from this array's length, so the pager needs at least this many pages.
     */
    private String[] tabTitles = new String[]{
            "好友", "关注", "粉丝"
    };

    private ViewPager pager;

    public ViewPagerTitleAdapter(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 36 dp width set below, not at the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 36.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        // Different start and end interpolators make the two ends of the line move at different
        // speeds while swiping.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        TitleView simplePagerTitleView = new TitleView(context);
        simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
        // The selected color is chosen from the theme when the view is built, so a later theme
        // change does not recolor existing titles.
        simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, ThemeUtils.isLightTheme() ? R.color.color_333333 : R.color.color_ffffff));
        simplePagerTitleView.setTextSize(18);
        simplePagerTitleView.setMaxLines(1);
        simplePagerTitleView.setText(tabTitles[index]);
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the index captured for this title, so each title selects its own page.
                pager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }
}
