/*
 * A centred popup that shows the chosen payment method and collects a separated password. The
 * method and title come from setPayWayInfo, which must run before the popup is created, because
 * onCreate reads payWay directly. When the input is filled, the keyboard is hidden, the text goes
 * to the listener and the popup dismisses itself.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.PayWayBean;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.image.ImageLoader;
import app.city.ui.binding.DialogRedPacketPwdBinding;

/**
 * description 红包密码输入弹窗
 */
public class RedPacketPwdDialog extends BaseCenterPopup<DialogRedPacketPwdBinding> {
    private String title;
    private PayWayBean payWay;
    private OnPasswordCompletedListener listener;

    public RedPacketPwdDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvTitle.setText(title);
        binding.tvPayName.setText(payWay.getName());

        // Labels follow the same rules as the payment list: type 4 appends the balance, and type 8
        // shows the bank name plus the last four characters of a card number of at least four
        // characters.
        if ((byte) 4 == payWay.getType()) {//钱包余额
            binding.tvPayName.setText(String.format("%s（余额：%s）", payWay.getName(), payWay.getBalance()));
        } else if ((byte) 8 == payWay.getType()) {//银行卡
            String bankCardNo = payWay.getBankCardNo();
            binding.tvPayName.setText(String.format("%s（%s）", payWay.getBankName(),
                    bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length())));
        } else {
            binding.tvPayName.setText(payWay.getName());
        }

        // Bank cards use the bank's base image; every other type uses its own url.
        if ((byte) 8 == payWay.getType()) {
            ImageLoader.getInstance().load(binding.ivLogo, payWay.getBankBaseMap());
        } else {
            ImageLoader.getInstance().load(binding.ivLogo, payWay.getUrl());
        }

        binding.pwdInput.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence text) {
                if (listener != null) {
                    KeyboardUtils.hideSoftInput(dialog.getWindow());
                    listener.onCompleted(text);
                }
                dismiss();
            }

            @Override
            public void textChanged(CharSequence text) {

            }
        });


        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public DialogRedPacketPwdBinding getViewBinding() {
        return DialogRedPacketPwdBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_red_packet_pwd;
    }


    /**
     * Stores the method and title that onCreate reads, so call it before showDialog.
     */
    public void setPayWayInfo(PayWayBean best, String title) {
        this.payWay = best;
        this.title = title;
    }


    public void showDialog() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this)
                .show();
    }

    public void setOnCompletedListener(OnPasswordCompletedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordCompletedListener {
        void onCompleted(CharSequence text);
    }
}
