/*
 * Centered popup that reads an exchange amount as a BigDecimal. A click on b hides the keyboard.
 * Only when a listener is set, it then requires non-empty text, parses it, and rejects zero and
 * values below minAmount. Valid input dismisses the popup and delivers the value. Back presses do
 * not dismiss it.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogMallInputAmountBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;

public class MallInputAmountDialog extends BaseCenterPopup<DialogMallInputAmountBinding> {

    private InputAmountListener listener;
    /**
     * Inclusive lower bound, compared against the parsed amount.
     */
    private int minAmount;

    public MallInputAmountDialog(@NonNull Context context, int minAmount) {
        super(context);

        this.minAmount = minAmount;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mall_input_amount;
    }

    /**
     * Left empty, so none of the base class focus and back-press setup runs for this popup.
     */
    @Override
    public void focusAndProcessBackPress() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding.b.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        KeyboardUtils.hideSoftInput(binding.c);
        // Without a listener the click only hides the keyboard; no check or dismiss happens.
        if (listener != null) {
            String amount = binding.c.getText().toString().trim();
            if (ObjectUtils.isEmpty(amount)) {
                showToast("兑换数量不能为空");
                return;
            } else {
                BigDecimal bigDecimal;
                try {
                    // Text that BigDecimal cannot parse, such as 1.2.3, ends here with a toast and
                    // the popup stays open.
                    bigDecimal = new BigDecimal(amount);
                } catch (NumberFormatException e) {
                    showToast("兑换数量格式不正确");
                    return;
                }
                if (bigDecimal.equals(BigDecimal.ZERO)) {
                    showToast("兑换数量不能为0");
                    return;
                }

                // compareTo gives -1 when the input is below the minimum, so with minAmount 100 an
                // input of 99.5 is refused and 100 passes.
                if (bigDecimal.compareTo(new BigDecimal(minAmount)) == -1) {
                    showToast("最低兑换" + minAmount);
                    return;
                }
                dismiss();
                listener.onAmountInput(bigDecimal);
            }
        }
    }

    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setOnInputCoinAmountListener(InputAmountListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogMallInputAmountBinding getViewBinding() {
        return DialogMallInputAmountBinding.bind(getContentView());
    }

    public interface InputAmountListener {
        void onAmountInput(BigDecimal amount);
    }
}
