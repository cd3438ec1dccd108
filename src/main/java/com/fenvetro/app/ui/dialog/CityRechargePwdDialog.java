/*
 * Centered popup that asks for a payment password for one payment way. setPayWayInfo must run
 * before the popup is created, because onCreate reads the logo URL and name from that bean and
 * shows the given title. Once the separated password field is full, the keyboard is hidden, the
 * password goes to the listener and the popup closes. The close button only dismisses. The back
 * key and outside touches do not close the popup, and it opens with a scale-and-fade animation.
 */
package com.fenvetro.app.ui.dialog;

import com.lxj.xpopup.core.BasePopupView;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.app.R;
import com.fenvetro.user.bean.PayWayBean;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.main.databinding.CityRechargePwdBinding;
import app.ui.image.ImageLoader;

public class CityRechargePwdDialog extends BaseCenterPopup<CityRechargePwdBinding> {

    public interface OnPasswordCompletedListener {
        void onPasswordCompleted(CharSequence s);
    }

    private PayWayBean.ListDTO payWay;
    private String title;
    private OnPasswordCompletedListener listener;

    public CityRechargePwdDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        ImageLoader.getInstance().load(binding.payWayLogo, payWay.getUrl());
        binding.titleText.setText(title);
        binding.payWayName.setText(payWay.getName());
        // The same logo URL fills both the header logo and the payment-way icon.
        ImageLoader.getInstance().load(binding.payWayIcon, payWay.getUrl());
        binding.passwordInput.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence charSequence) {
                if (listener != null) {
                    KeyboardUtils.hideSoftInput(CityRechargePwdDialog.this.dialog.getWindow());
                    listener.onPasswordCompleted(charSequence);
                }
                // Dismissal happens even without a listener, so a full password always closes the
                // popup.
                dismiss();
            }

            @Override
            public void textChanged(CharSequence charSequence) {

            }

        });
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_city_recharge_pwd;
    }

    /**
     * Only stores the values, which reach the views when onCreate runs; calling this again does
     * not update a popup that is already shown.
     */
    public void setPayWayInfo(PayWayBean.ListDTO bean, String title) {
        payWay = bean;
        this.title = title;
    }

    public BasePopupView show() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .asCustom(this);
        return super.show();
    }


    @Override
    public CityRechargePwdBinding getViewBinding() {
        return CityRechargePwdBinding.bind(getContentView());
    }

    public void setOnCompletedListener(OnPasswordCompletedListener listener) {
        this.listener = listener;
    }
}
