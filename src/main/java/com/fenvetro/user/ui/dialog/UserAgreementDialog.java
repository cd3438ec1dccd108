/*
 * Shows a centered popup with agreement text that the user must accept or reject. onCreate builds
 * the text with two clickable, colored titles that open the user protocol and the privacy policy,
 * then wires the buttons. Agree records acceptance in AccountCache and calls the optional
 * listener. Disagree exits the app. show configures the popup through the XPopup builder the first
 * time, and getMaxWidth lets it span the app width unless a maxWidth was set.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.user.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import core.util.AccountCache;
import app.modules.user.databinding.DialogUserAgreementBinding;
import user.widget.AgreementSpanHelper;
import com.blankj.utilcode.util.AppUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 用户协议弹窗
 */
public class UserAgreementDialog extends BaseCenterPopup<DialogUserAgreementBinding> {
    /**
     * Optional; set through setAgreeListener and read only when agree is tapped.
     */
    private View.OnClickListener listener;

    public UserAgreementDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The text has to be set before the buttons can be used, so it is built first in onCreate.
        initAgreementText();
        // The disagree button calls only AppUtils.exitApp(); dismiss is not called here.
        binding.btnDisagree.setOnClickListener(view -> AppUtils.exitApp());
        binding.btnAgree.setOnClickListener(this::onAgreeClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_user_agreement;
    }

    /**
     * The agreement is recorded before the listener runs, even when no listener is set. This
     * method never calls dismiss, so the listener decides what follows.
     */
    private void onAgreeClick(View view) {
        AccountCache.setAgreed();
        if (null != listener) {
            listener.onClick(view);
        }
    }

    /**
     * Builds a SpannableString in which two fixed character ranges act as links with no underline
     * and the color color_ff3364, then installs it in tvContent.
     */
    public void initAgreementText() {
        // 协议点击事件
        ClickableSpan userLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementSpanHelper.openUserProtocol();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyLink = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AgreementSpanHelper.openPrivacyPolicy();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        // The span offsets below are tied to this exact text. Editing the text shifts the 《》
        // titles, and the offsets must move with them or the links will cover the wrong
        // characters.
        SpannableString spannableString = new SpannableString("请您务必审慎阅读、充分理解\"用户协议\"和\"用户隐私政策\"各条款，包括但不限于：为了向您提供即时通讯等服务，我们需要收集您的设备信息。您可阅读《用户协议》和《用户隐私政策》了解详细信息。如您同意，请点击\"同意\"开始接受我们的服务。");
        // 70-76 为《用户协议》，77-85 为《用户隐私政策》
        spannableString.setSpan(userLink, 70, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyLink, 77, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The color spans reuse the same ranges as the click spans, so the colored text and the
        // clickable text match.
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_ff3364)), 70, 76, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_ff3364)), 77, 85, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvContent.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans, and
        // the titles would not respond.
        binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public DialogUserAgreementBinding getViewBinding() {
        return DialogUserAgreementBinding.bind(getContentView());
    }

    /**
     * Overrides show so that callers can call show directly without building the popup themselves.
     */
    @Override
    public BasePopupView show() {
        // The first call sets the popup options through the builder; asCustom does not show.
        if (popupInfo == null) {
            new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                    .asCustom(this);
        }
        // Later calls find popupInfo already set and go straight to the superclass show.
        return super.show();
    }

    /**
     * Returns this so the listener can be chained with show.
     */
    public UserAgreementDialog setAgreeListener(View.OnClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getMaxWidth() {
        // A zero popupInfo.maxWidth falls back to XPopupUtils.getAppWidth's value.
        return popupInfo.maxWidth == 0 ? XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

}
