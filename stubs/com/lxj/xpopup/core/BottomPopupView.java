// Stand-in for XPopup (com.lxj.xpopup): a popup at the bottom of the screen, full width.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(@NonNull Context context) {
        super(context);
        // There is no drag-to-dismiss: popupInfo.enableDrag is ignored, unlike the library's
        // bottom popup, which can be dragged down to close.
        bottomPopupContainer = createContainer();
        addView(bottomPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void initPopupContent() {
        addImplView(bottomPopupContainer);
    }
}
