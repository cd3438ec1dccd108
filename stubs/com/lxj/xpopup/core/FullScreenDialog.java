// Stand-in for XPopup (com.lxj.xpopup): the window a popup belongs to. Here popups are shown in the
// activity's decor view, so this dialog is only created (never shown) to hand out a Window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context);
    }
}
