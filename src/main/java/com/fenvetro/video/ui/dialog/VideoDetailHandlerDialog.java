/*
 * Bottom popup offering cancel and delete for a video. Cancel only dismisses. Delete calls an
 * optional caller-supplied listener before dismissing. showPopup opens it through XPopup with no
 * keyboard and no drag, and destroys it on dismiss.
 */
package com.fenvetro.video.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.video.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import com.lxj.xpopup.XPopup;
import app.module.video.databinding.DialogVideoDetailHandlerBinding;

/**
 * desc   : 个人视频处理弹框
 */

public class VideoDetailHandlerDialog extends BaseBottomPopup<DialogVideoDetailHandlerBinding> {

    /**
     * Deletion callback. When it is null, delete behaves like cancel.
     */
    private View.OnClickListener deleteListener;

    public VideoDetailHandlerDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDeleteClick(View view) {
        if (deleteListener != null) {
            // The listener runs while the popup is still showing, and dismissal follows
            // afterwards.
            deleteListener.onClick(view);
        }
        dismiss();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.tvCancel.setOnClickListener(this::onCloseClick);
        binding.tvDelete.setOnClickListener(this::onDeleteClick);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_detail_handler;
    }

    @Override
    public DialogVideoDetailHandlerBinding getViewBinding() {
        return DialogVideoDetailHandlerBinding.bind(getContentView());
    }

    public void showPopup() {
        // Drag is turned off, so the sheet closes only through its buttons or XPopup's own dismiss
        // handling.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(this)
                .show();
    }

    public void setOnDeleteVideoListener(View.OnClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }
}
