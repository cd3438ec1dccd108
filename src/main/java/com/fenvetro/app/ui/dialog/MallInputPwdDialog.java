/*
 * Centered popup that collects a password in the separated input b, with e pre-filled from the
 * constructor value. Once b reports completion, textCompleted passes the entered text, this popup
 * and the current text of e to the PwdListener, then dismisses. c dismisses without calling the
 * listener.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogMallInputPwdBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;
import com.velradex.core.ui.dialog.BaseCenterPopup;

public class MallInputPwdDialog extends BaseCenterPopup<DialogMallInputPwdBinding> {

    private PwdListener listener;

    private String presetPwd;

    public MallInputPwdDialog(@NonNull Context context, String pwd) {
        super(context);
        presetPwd = pwd;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mall_input_pwd;
    }

    @Override
    public int getMaxWidth() {
        // Falls back to the full width when no maximum width is configured
        int maxWidth = popupInfo.maxWidth;
        // For example, maxWidth 0 in an app 1080 pixels wide gives 1080.
        if (maxWidth == 0) {
            return XPopupUtils.getAppWidth(getContext());
        }
        return maxWidth;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any completion, so an unedited e passes the constructor string to the
        // listener.
        binding.e.setText(presetPwd);
        binding.b.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textChanged(CharSequence s) {

            }

            @Override
            public void textCompleted(CharSequence s) {
                if (listener != null) {
                    // The keyboard is hidden only on this path, when a listener is set.
                    KeyboardUtils.hideSoftInput(binding.b);
                    listener.onPwdComplete(s, MallInputPwdDialog.this, binding.e.getText().toString());
                }
                // Runs whether or not a listener is set, and after the callback returns. The
                // callback has also received this popup as its dialog argument.
                dismiss();
            }
        });

        binding.c.setOnClickListener(this::onCancelClick);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setListener(PwdListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogMallInputPwdBinding getViewBinding() {
        return DialogMallInputPwdBinding.bind(getContentView());
    }

    public interface PwdListener {
        void onPwdComplete(CharSequence password, BaseCenterPopup dialog, String bnbPassword);
    }
}
