/*
 * Supplies the two tab titles above a comment/reward pager for a MagicIndicator navigator, each
 * with a fixed-width underline, and a tap on a title moves the given ViewPager to that index.
 * setCounts rewrites both titles in place and asks the navigator to rebuild, so the counts appear
 * the next time getTitleView runs.
 */
package app.dynamic.adapter;

import android.content.Context;
import android.view.View;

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

public class CommentRewardNavAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager;

    /**
     * Mutable and per instance; index 0 is the comment tab and index 1 the reward tab, which
     * setCounts relies on, and its length of 2 fixes getCount.
     */
    private String[] titles = new String[]{"评论", "赞赏"};

    public CommentRewardNavAdapter(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the width set below instead of matching each title;
        // dip2px converts each dp value to pixels.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0D));
        indicator.setLineWidth(UIUtil.dip2px(context, 32.0D));
        indicator.setRoundRadius(UIUtil.dip2px(context, 1.0D));

        indicator.setColors(ContextCompat.getColor(context, R.color.color_ff3364));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int i) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));
        // The light/dark check runs when the view is built, so a theme switch shows only after the
        // titles are rebuilt.
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, ThemeUtils.isLightMode() ? R.color.color_333333 : R.color.white));
        colorTransitionPagerTitleView.setText(titles[i]);
        colorTransitionPagerTitleView.setTextSize(16.0f);
        colorTransitionPagerTitleView.setOnClickListener(v -> onTabClicked(i, v));
        return colorTransitionPagerTitleView;
    }

    /**
     * 点击item
     */
    private void onTabClicked(int index, View view) {
        viewPager.setCurrentItem(index);
    }

    /**
     * 设置评论数量和赞赏数量
     */
    public void setCounts(int commentNum, int rewardAmount) {
        // For example setCounts(3, 20) yields "评论 (3条)" and "赞赏 (已收到¥20)".
        titles[0] = "评论 (" + commentNum + "条)";
        titles[1] = "赞赏 (已收到¥" + rewardAmount + ")";
        // The built title views keep their old text until this triggers a rebuild, because
        // getTitleView is the only place titles are read.
        notifyDataSetChanged();
    }

}
