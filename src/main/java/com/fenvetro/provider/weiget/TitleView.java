package com.fenvetro.provider.weiget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A pager tab title whose colour moves from the normal to the selected colour.
 */
public class TitleView extends ColorTransitionPagerTitleView {

    public TitleView(Context context) {
        super(context);
    }
}
