/*
 * A centered popup with two tap targets. The close button only dismisses it. The jump image
 * dismisses it and then passes the same click on to the listener set through
 * setOnGotoUsualVideoListener, if there is one. showPopup opens it through XPopup with no
 * animation, no dragging and no automatic keyboard, and asks XPopup to destroy it on dismiss.
 */
package com.fenvetro.dynamic.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.dynamic.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.dynamic.binding.AppPromotionDialogBinding;

/**
 * 动态推广弹窗（无次数）
 */
public class AppPromotionNoNumDynamicDialog extends BaseCenterPopup<AppPromotionDialogBinding> {

    /**
     * Optional and may stay null; when it is null, a tap on the jump image only closes the popup.
     */
    private View.OnClickListener gotoUsualVideoListener;

    public AppPromotionNoNumDynamicDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onGotoUsualVideoClick(View v) {
        // Dismissal is requested before the callback, so the callback runs while the popup is
        // already closing.
        dismiss();
        if (this.gotoUsualVideoListener != null) {
            this.gotoUsualVideoListener.onClick(v);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.ivJump.setOnClickListener(this::onGotoUsualVideoClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_promotion_no_num_dynamic;
    }

    @Override
    public int getMaxWidth() {
        // The width is capped at 95 percent of the app width, truncated to an int; an app 1080 px
        // wide gives (int) 1026.0 = 1026.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.95F);
    }

    public void showPopup(){
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(this)
                .show();
    }

    public void setOnGotoUsualVideoListener(View.OnClickListener listener) {
        this.gotoUsualVideoListener = listener;
    }

    @Override
    public AppPromotionDialogBinding getViewBinding() {
        // Builds the typed binding over the content view inflated from the layout that
        // getImplLayoutId names.
        return AppPromotionDialogBinding.bind(getContentView());
    }
}
