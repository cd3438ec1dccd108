// Stand-in for XPopup (com.lxj.xpopup): a popup placed next to Builder.atView (below it, or above
// it for PopupPosition.Top), optionally centred horizontally on it, moved down by offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = createContainer();
        addView(attachPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void initPopupContent() {
        addImplView(attachPopupContainer);
    }

    @Override
    protected void doAfterShow() {
        doAttach();
        super.doAfterShow();
    }

    /** Positions the content against the anchor view. */
    protected void doAttach() {
        View atView = popupInfo == null ? null : popupInfo.atView;
        if (atView == null) {
            return;
        }
        int[] at = new int[2];
        atView.getLocationOnScreen(at);
        int[] self = new int[2];
        getLocationOnScreen(self);
        attachPopupContainer.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        int x = at[0] - self[0];
        if (popupInfo.isCenterHorizontal) {
            x += (atView.getWidth() - w) / 2;
        }
        // The popup goes above only for PopupPosition.Top. The library also flips it above when
        // there is too little room below, which this stub never does.
        int y = popupInfo.popupPosition == PopupPosition.Top
                ? at[1] - self[1] - h
                : at[1] - self[1] + atView.getHeight();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) attachPopupContainer.getLayoutParams();
        lp.leftMargin = Math.max(0, x);
        lp.topMargin = Math.max(0, y + popupInfo.offsetY);
        attachPopupContainer.setLayoutParams(lp);
    }
}
