// Stand-in for XPopup (com.lxj.xpopup): size helpers popups use for their max width/height.
package com.lxj.xpopup.util;

import android.content.Context;

public class XPopupUtils {
    /** Width of the app's window in pixels. */
    public static int getAppWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height of the app's window in pixels. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
