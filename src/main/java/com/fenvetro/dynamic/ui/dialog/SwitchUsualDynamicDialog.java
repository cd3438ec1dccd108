/*
 * A centered popup with a video button and an image button. Each button dismisses the popup and
 * then calls the matching OnSwitchListener method, if a listener is set. showPopup opens it with
 * no animation, no dragging and no automatic keyboard, and XPopup destroys it on dismiss.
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

import app.dynamic.binding.SwitchUsualDynamicDialogBinding;

/**
 * 切换日常动态弹窗
 */
public class SwitchUsualDynamicDialog extends BaseCenterPopup<SwitchUsualDynamicDialogBinding> {

    /**
     * Optional; when it is null, either button only closes the popup.
     */
    private OnSwitchListener listener;

    public SwitchUsualDynamicDialog(@NonNull Context context) {
        super(context);
    }

    private void onVideoClick(View v) {
        // Dismissal comes before the callback, so the listener runs as the popup closes.
        dismiss();
        if (this.listener != null) {
            this.listener.onSwitchVideo();
        }
    }

    private void onImageClick(View v) {
        dismiss();
        if (this.listener != null) {
            this.listener.onSwitchImage();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        binding.btnVideo.setOnClickListener(this::onVideoClick);
        binding.btnImage.setOnClickListener(this::onImageClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_switch_usual_dynamic;
    }

    @Override
    public int getMaxWidth() {
        // The width is capped at 95 percent of the app width; 720 px gives (int) 684.0 = 684.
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

    /**
     * Exactly one of the two methods is called per tap, matching the button pressed.
     */
    public interface OnSwitchListener {
        void onSwitchVideo();

        void onSwitchImage();
    }

    public void setOnSwitchUsualVideoListener(OnSwitchListener listener) {
        // A later call replaces any listener set before it.
        this.listener = listener;
    }

    @Override
    public SwitchUsualDynamicDialogBinding getViewBinding() {
        return SwitchUsualDynamicDialogBinding.bind(getContentView());
    }
}
