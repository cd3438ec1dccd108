/*
 * Supplies a fixed four-tab strip for a ViewPager. getCount sizes the strip from the titles array,
 * and getIndicator builds one shared underline. getTitleView builds a label per index whose tap
 * moves the held ViewPager to that page. Label index maps directly to page index, so the pager
 * needs at least as many pages as there are titles.
 */
package app.user.adapter;

import android.content.Context;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fenvetro.provider.weiget.TitleView;
import com.fenvetro.user.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.helper.ThemeUtils;

public class HomeTabAdapter extends CommonNavigatorAdapter {
    private ViewPager viewPager;
    /**
     * Tab order is page order: index i labels and selects page i.
     */
    private String[] titles = {"应用", "视频", "动态", "喜欢"};

    public HomeTabAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY the underline keeps the fixed 36 dp width set below. Every size is
        // given in dp and converted to pixels for the current screen.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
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
        TitleView t = new TitleView(context);
        t.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
        // Only the selected color follows the light or dark theme, and it is read once when the
        // label is built. The grey normal color is the same in both themes.
        t.setSelectedColor(ContextCompat.getColor(context, ThemeUtils.isLightTheme() ? R.color.color_333333 : R.color.color_ffffff));
        t.setTextSize(18);
        t.setMaxLines(1);
        t.setText(titles[index]);
        // The final index is captured per label, so each tap selects that label's own page.
        t.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return t;
    }
}
