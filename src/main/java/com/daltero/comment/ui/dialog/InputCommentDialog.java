/*
 * Shows a bottom sheet with a text field and a send button. Trimmed, non-empty input goes to one
 * CommentInputListener, and then the sheet closes. showInputPopup opens it with the keyboard up
 * and focus in the field. An optional hint from the second constructor replaces the layout's hint.
 */
package com.daltero.comment.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.daltero.comment.R;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.comment.databinding.InputCommentBinding;
import com.blankj.utilcode.util.ObjectUtils;

public class InputCommentDialog extends BaseBottomPopup<InputCommentBinding> {


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_input_comment;
    }

    private String hint;
    private CommentInputListener inputListener;

    public InputCommentDialog(@NonNull Context context) {
        super(context);
    }

    public InputCommentDialog(@NonNull Context context, String hint) {
        super(context);
        this.hint = hint;
    }

    @Override
    public void initViews() {
        super.initViews();
        // The hint is applied only when ObjectUtils.isNotEmpty(hint) is true. Otherwise the layout's own hint stays.
        if (ObjectUtils.isNotEmpty(hint)) {
            binding.inputEditText.setHint(hint);
        }
        binding.sendButton.setOnClickListener(this::onSendClick);
        binding.inputEditText.requestFocus();
    }

    /**
     * If no listener is set, non-empty text is neither delivered nor followed by dismiss, so the
     * sheet stays open. If a listener is set, it runs before dismiss.
     */
    private void onSendClick(View v) {
        String content = binding.inputEditText.getText().toString().trim();
        // Checked on the trimmed text. When ObjectUtils.isEmpty is true, a toast is shown and the
        // sheet stays open.
        if (ObjectUtils.isEmpty(content)) {
            showToast("请输入评论");
            return;
        }

        if (inputListener != null) {
            inputListener.onCommentSubmitted(content);
            dismiss();
        }
    }


    /**
     * autoOpenSoftInput and autoFocusEditText bring the keyboard up on the field.
     * isDestroyOnDismiss(true) releases the popup after it closes.
     */
    public void showInputPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .autoFocusEditText(true)
                .asCustom(this)
                .show();
    }

    /**
     * Each call replaces the earlier listener, so only one listener receives submissions.
     */
    public void setOnInputCommentListener(CommentInputListener listener) {
        inputListener = listener;
    }

    @Override
    public InputCommentBinding getViewBinding() {
        return InputCommentBinding.bind(getContentView());
    }

    public interface CommentInputListener {
        void onCommentSubmitted(String content);
    }
}
