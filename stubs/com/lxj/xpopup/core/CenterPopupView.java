// Stand-in for XPopup (com.lxj.xpopup): a popup centred on the screen, at most 80% of the app width
// unless getMaxWidth() says otherwise; content laid out to match its parent takes that whole width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.util.XPopupUtils;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(@NonNull Context context) {
        super(context);
        centerPopupContainer = createContainer();
        addView(centerPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void initPopupContent() {
        contentView = addImplView(centerPopupContainer);
        // content that matches its parent takes the popup's whole (maximum) width
        if (contentView != null && contentView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
            centerPopupContainer.getLayoutParams().width = getMaxWidth();
        }
    }

    @Override
    protected int getMaxWidth() {
        if (popupInfo != null && popupInfo.maxWidth != 0) {
            return popupInfo.maxWidth;
        }
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.8f);
    }
}
