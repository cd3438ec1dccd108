// Stand-in for XPopup (com.lxj.xpopup): the window a popup belongs to. Here popups are shown in the
// activity's decor view, so this dialog is only created (never shown) to hand out a Window; dismissing
// it closes the popup it holds, as closing the library's window does.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

public class FullScreenDialog extends Dialog {
    BasePopupView contentView;

    public FullScreenDialog(Context context) {
        super(context);
    }

    public FullScreenDialog setContent(BasePopupView view) {
        contentView = view;
        return this;
    }

    @Override
    public void dismiss() {
        if (contentView != null) {
            contentView.dismiss();
        }
        super.dismiss();
    }
}
