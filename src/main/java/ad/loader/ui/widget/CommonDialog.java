/*
 * Wraps a caller's view in a dialog with caller-chosen cancel rules and a see-through window, so
 * only the view itself shows.
 */
package ad.loader.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * A dialog with no title that shows the given view.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Activity activity, View contentView, boolean cancelable, boolean canceledOnTouchOutside) {
        super(activity);
        // Must run before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(contentView);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
