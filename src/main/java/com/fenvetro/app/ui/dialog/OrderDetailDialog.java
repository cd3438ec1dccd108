/*
 * Centered popup that shows a title, content and footer text in e, c and d. b dismisses it and
 * then calls an optional click listener. Back presses do not dismiss it.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogOrderDetailBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseCenterPopup;

public class OrderDetailDialog extends BaseCenterPopup<DialogOrderDetailBinding> {

    /**
     * Read once in onCreate; changing these after creation does not update the shown text.
     */
    public String titleText;
    public String contentText;
    public String footerText;
    private View.OnClickListener clickListener;

    public OrderDetailDialog(@NonNull Context context, String titleText, String contentText, String footerText) {
        super(context);
        this.titleText = titleText;
        this.contentText = contentText;
        this.footerText = footerText;
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_order_detail;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        binding.b.setOnClickListener(this::onConfirmClick);
        binding.e.setText(titleText);
        binding.c.setText(contentText);
        binding.d.setText(footerText);
    }


    /**
     * Dismisses first, then passes the clicked view to the listener when one is set.
     */
    private void onConfirmClick(View view) {
        dismiss();
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * No dismiss on back, destroy on dismiss, and no shifting up for the keyboard.
     */
    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(this);
        return super.show();
    }

    @Override
    public DialogOrderDetailBinding getViewBinding() {
        return DialogOrderDetailBinding.bind(getContentView());
    }
}
