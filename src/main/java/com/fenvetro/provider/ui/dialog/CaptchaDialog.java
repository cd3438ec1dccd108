/*
 * Hosts a captcha widget in an undismissable centred popup. onCreate rebinds the layout,
 * initialises the widget with an app id and starts loading it with onCaptchaEvent as its callback.
 * On a success event, the token from the event's data map goes to the registered listener and the
 * popup dismisses itself. Every other event is ignored. onDestroy releases the widget before the
 * base teardown.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.fenvetro.provider.R;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.binding.CaptchaDialogBinding;

import java.util.Map;

public class CaptchaDialog extends BaseCenterPopup<CaptchaDialogBinding> {

    private static final String TAG = "CaptchaDialog";

    private VerifyDialogListener verifyListener;

    public CaptchaDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public CaptchaDialogBinding getViewBinding() {
        return CaptchaDialogBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_captcha;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The binding is rebuilt from the content view before the captcha view is used.
        this.viewBinding = CaptchaDialogBinding.bind(getContentView());
        this.viewBinding.captchaView.init("YOUR_CAPTCHA_APP_ID");
        this.viewBinding.captchaView.startToLoad(this::onCaptchaEvent);
    }

    public void showDialog() {
        // The popup cannot be closed by outside touch or back press and shows without animation,
        // so within this class only a successful captcha closes it.
        new XPopup.Builder(getContext())
            .dismissOnTouchOutside(Boolean.FALSE)
            .isDestroyOnDismiss(true)
            .dismissOnBackPressed(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(this)
            .show();
    }

    private void onCaptchaEvent(WebView captchaView, DXCaptchaEvent event, Map data) {
        switch (event) {
            case DXCAPTCHA_SUCCESS:
                // 验证成功，获取token
                String captchaToken = (String)data.get("token");
                // The token is cast straight from the map and is null if the map has no "token"
                // key. The popup is dismissed whether or not a listener is registered.
                if (verifyListener != null) {
                    verifyListener.onTokenReceived(captchaToken);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setVerifyDialogListener(VerifyDialogListener l) {
        this.verifyListener = l;
    }

    @Override
    public void onDestroy() {
        // The widget is destroyed before super.onDestroy, while the binding is still in use here.
        if (this.viewBinding.captchaView != null) {
            this.viewBinding.captchaView.destroy();
        }

        super.onDestroy();
    }

    public interface VerifyDialogListener {
        void onTokenReceived(String token);
    }
}
