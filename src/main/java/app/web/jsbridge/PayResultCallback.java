/*
 * Relays the result chosen in a MallOrderPayDialog: onSelected dismisses that dialog and, if a
 * callback was given, replies the int result to the page as a decimal string, so 2 becomes "2".
 */
package app.web.jsbridge;

import com.fenvetro.app.ui.dialog.MallOrderPayDialog;

import app.web.LoadCallback;
import app.event.IntCallback;

public class PayResultCallback implements IntCallback {
    private final JsBridge jsBridge;
    private final MallOrderPayDialog dialog;
    private final LoadCallback callback;

    public PayResultCallback(JsBridge jsBridge, MallOrderPayDialog dialog, LoadCallback callback) {
        this.jsBridge = jsBridge;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onSelected(int type) {
        dialog.dismiss();
        if (callback != null) {
            callback.onFailure(String.valueOf(type));
        }
    }
}
