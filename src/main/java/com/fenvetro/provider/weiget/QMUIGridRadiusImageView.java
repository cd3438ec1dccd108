/*
 * Adds no behaviour of its own: both constructors pass straight to QMUIRadiusImageView, so
 * rounding and looks come from that class and the attributes given at inflation.
 */
package com.fenvetro.provider.weiget;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * A rounded-corner image view for grid items.
 */
public class QMUIGridRadiusImageView extends QMUIRadiusImageView {

    public QMUIGridRadiusImageView(Context context) {
        super(context);
    }

    public QMUIGridRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
