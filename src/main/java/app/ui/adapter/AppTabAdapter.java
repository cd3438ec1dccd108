/*
 * Supplies a MagicIndicator navigator with two tab titles and a pink underline indicator, and
 * links each title's click to a ViewPager page. The navigator takes the tab number from getCount
 * and builds one title view per index, and clicking a title selects the pager page at that same
 * index.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.app.R;
import app.helper.ThemeUtils;
import com.fenvetro.provider.weiget.TitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AppTabAdapter extends CommonNavigatorAdapter {

    /**
     * Titles are kept in tab order, and the array length is the tab count, so adding an entry adds
     * a tab; the pager needs a matching page at each index for that tab's click to reach it.
     */
    private String[] titles = {"同城推广", "热门推广"};

    private ViewPager viewPager;

    public AppTabAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed 36 dp width set below rather than the width of
        // the title text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 3));
        indicator.setLineWidth(UIUtil.dip2px(context, 36));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        final TitleView titleView = new TitleView(context);
        // The normal color is chosen from the theme when each title view is built: black on a
        // light theme, white otherwise.
        titleView.setNormalColor(ContextCompat.getColor(context, ThemeUtils.isLightTheme() ? R.color.color_000000 : R.color.color_ffffff));
        titleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_ff3364));
        titleView.setTextSize(18);
        titleView.setMaxLines(1);
        titleView.setText(titles[index]);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // index is final so each listener keeps its own tab position, and clicking a title
                // moves the pager to the page with that index.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }


}
