/*
 * Toolbar that adds the status bar height to its own top padding once, when it is constructed, so
 * its content starts below the status bar area.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;

/**
 * @desc：封装common通用TopBar,兼容状态栏适配
 */
public class ComTopBarLayout extends Toolbar {
    public ComTopBarLayout(Context context) {
        this(context, null);
    }

    public ComTopBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComTopBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyStatusBarPadding();
    }

    private void applyStatusBarPadding() {
        // 获取状态栏高度
        int statusBarHeight = 0;
        // Below KitKat the height stays 0 and the padding is unchanged; otherwise the height adds
        // to the existing top padding, for example 8 px plus a 63 px bar gives 71 px.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = BarUtils.getStatusBarHeight();
        }
        // 应用状态栏高度的内边距
        setPadding(getPaddingLeft(), getPaddingTop() + statusBarHeight, getPaddingRight(), getPaddingBottom());
    }
}
