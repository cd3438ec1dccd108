/*
 * Follows the same input flow as InputCommentDialog, but binds the dialog_skin_input_comment
 * layout and has its own SkinCommentInputListener. Send trims the text, rejects empty input with a
 * toast, passes the rest to the listener and dismisses. CommemtDialog uses this class for new
 * comments and for replies, attaching a lambda through setOnInputCommentListener.
 */
package com.daltero.comment.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.daltero.comment.R;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.comment.databinding.SkinInputCommentBinding;
import com.blankj.utilcode.util.ObjectUtils;

public class InputCommentSkinDialog extends BaseBottomPopup<SkinInputCommentBinding> {


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_skin_input_comment;
    }

    private String hint;
    private SkinCommentInputListener inputListener;

    public InputCommentSkinDialog(@NonNull Context context) {
        super(context);
    }

    public InputCommentSkinDialog(@NonNull Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The hint is set only when ObjectUtils.isNotEmpty(hint) is true, so the no-hint constructor keeps the
        // layout's own hint.
        if (ObjectUtils.isNotEmpty(hint)) {
            binding.inputEditText.setHint(hint);
        }
        binding.sendButton.setOnClickListener(this::onSendClick);
        binding.inputEditText.requestFocus();
    }

    private void onSendClick(View v) {
        String content = binding.inputEditText.getText().toString().trim();
        // Runs on the trimmed text. When ObjectUtils.isEmpty is true, a toast is shown and nothing
        // is sent.
        if (ObjectUtils.isEmpty(content)) {
            showToast("请输入评论");
            return;
        }

        // Without a listener nothing is delivered and the sheet stays open. The listener is read
        // at click time, so a listener set after showInputPopup still receives the text.
        if (inputListener != null) {
            inputListener.onCommentSubmitted(content);
            dismiss();
        }
    }


    /**
     * The popup opens with the keyboard up and focus in the field. isDestroyOnDismiss(true)
     * releases it after the dismiss that follows a send.
     */
    public void showInputPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(true)
                .asCustom(this)
                .show();
    }

    public void setOnInputCommentListener(SkinCommentInputListener listener) {
        inputListener = listener;
    }

    @Override
    public SkinInputCommentBinding getViewBinding() {
        return SkinInputCommentBinding.bind(getContentView());
    }

    /**
     * This interface has a single method, so callers can pass a lambda or a method reference such
     * as CommemtDialog's this::sendComment.
     */
    public interface SkinCommentInputListener {
        void onCommentSubmitted(String content);
    }
}
