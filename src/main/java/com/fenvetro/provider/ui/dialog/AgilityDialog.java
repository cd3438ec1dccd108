/*
 * Shows a centred confirm/cancel popup configured through its Builder. The popup keeps a reference
 * to the Builder rather than a copy, and onCreate reads its fields when the popup is created. Each
 * text, colour and size is applied only when it differs from its unset default, so the layout's
 * own values remain otherwise. The visibility flags default to true. A button click first
 * dismisses the popup and then calls the listener set for that button, if any.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.provider.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.binding.AgilityDialogBinding;

public class AgilityDialog extends BaseCenterPopup<AgilityDialogBinding> {

    private Builder builder;

    /**
     * The constructor is private, so instances come only from Builder.build.
     */
    private AgilityDialog(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public AgilityDialogBinding getViewBinding() {
        return AgilityDialogBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_agility;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A null or empty title keeps the layout's text rather than blanking it.
        if (!TextUtils.isEmpty(builder.title)) {
            viewBinding.titleText.setText(builder.title);
        }

        // Zero means "not set", so a colour int of 0 (fully transparent) cannot be applied this
        // way.
        if (builder.titleColor != 0) {
            viewBinding.titleText.setTextColor(builder.titleColor);
        }

        // Zero or negative sizes are ignored. TextView.setTextSize(float) treats the value as sp,
        // so 16 means 16sp.
        if (builder.titleSize > 0) {
            viewBinding.titleText.setTextSize(builder.titleSize);
        }

        if (builder.titleVisible) {
            viewBinding.titleText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.titleText.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.message)) {
            viewBinding.contentText.setText(builder.message);
        }

        if (builder.messageColor != 0) {
            viewBinding.contentText.setTextColor(builder.messageColor);
        }

        if (builder.messageSize > 0) {
            viewBinding.contentText.setTextSize(builder.messageSize);
        }

        if (!TextUtils.isEmpty(builder.confirmText)) {
            viewBinding.confirmButton.setText(builder.confirmText);
        }

        if (builder.confirmColor != 0) {
            viewBinding.confirmButton.setTextColor(builder.confirmColor);
        }

        if (builder.confirmSize > 0) {
            viewBinding.confirmButton.setTextSize(builder.confirmSize);
        }

        viewBinding.confirmButton.setOnClickListener(this::onConfirmClick);

        // The separator line is shown and hidden together with the confirm button.
        if (builder.confirmVisible) {
            viewBinding.confirmButton.setVisibility(View.VISIBLE);
            viewBinding.lineView.setVisibility(View.VISIBLE);
        } else {
            viewBinding.confirmButton.setVisibility(View.GONE);
            viewBinding.lineView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(builder.cancelText)) {
            viewBinding.cancelButton.setText(builder.cancelText);
        }

        if (builder.cancelColor != 0) {
            viewBinding.cancelButton.setTextColor(builder.cancelColor);
        }

        if (builder.messageSize > 0) {
            viewBinding.cancelButton.setTextSize(builder.messageSize);
        }

        viewBinding.cancelButton.setOnClickListener(this::onCancelClick);
        // Unlike the title, cancel visibility is set with a single conditional expression, but the
        // effect is the same: it is hidden only when cancelVisible is false.
        viewBinding.cancelButton.setVisibility(builder.cancelVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Touching outside does not close the popup, and XPopup is asked to destroy it on dismiss, so
     * a button press is the way this class closes it.
     */
    public void showDialog() {
        new XPopup.Builder(getContext())
            .dismissOnTouchOutside(Boolean.FALSE)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show();
    }

    /**
     * Dismissal happens before the listener runs, so the listener runs after the popup has been
     * asked to close. It also fires when no listener is set.
     */
    private void onConfirmClick(View v) {
        dismiss();

        if (builder.confirmListener != null) {
            builder.confirmListener.onClick(v);
        }
    }

    private void onCancelClick(View v) {
        dismiss();

        if (builder.cancelListener != null) {
            builder.cancelListener.onClick(v);
        }
    }

    /**
     * Setters return this for chaining. The public fields can also be written directly and are
     * read only when the popup's onCreate runs.
     */
    public static class Builder {

        private OnClickListener confirmListener;
        private OnClickListener cancelListener;
        public String title;
        public int titleColor;
        public int titleSize;
        public boolean titleVisible = true;
        public String message;
        public int messageColor;
        public int messageSize;
        public String confirmText;
        public int confirmColor;
        public int confirmSize;
        public boolean confirmVisible = true;
        public int gravity;
        public String cancelText;
        public int cancelColor;
        public boolean cancelVisible = true;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleSize(int titleSize) {
            this.titleSize = titleSize;
            return this;
        }

        public Builder setTitleVisible(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int messageColor) {
            this.messageColor = messageColor;
            return this;
        }

        public Builder setMessageSize(int messageSize) {
            this.messageSize = messageSize;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setConfirmColor(int confirmColor) {
            this.confirmColor = confirmColor;
            return this;
        }

        public Builder setConfirmSize(int confirmSize) {
            this.confirmSize = confirmSize;
            return this;
        }

        public Builder setConfirmVisible(boolean visible) {
            this.confirmVisible = visible;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public Builder setCancelVisible(boolean visible) {
            this.cancelVisible = visible;
            return this;
        }

        public Builder setConfirmListener(OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Builds the popup but does not show it; call showDialog on the result.
         */
        public AgilityDialog build(Context context) {
            return new AgilityDialog(context, this);
        }
    }
}
