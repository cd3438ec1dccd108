/*
 * A payment popup for an amount plus an extra count, paid in a coin chosen from the given list.
 * onCreate preselects the first coin, and setCurrentCoin shows its logo, balance and computed
 * total. Tapping the coin type opens PaySelectCoinDialog to switch coins. When the separated
 * password field is complete, the keyboard is hidden and the password, this dialog, the selected
 * coin and the displayed price go to OnPayListener. Nothing in this class dismisses the popup
 * after payment, so the listener receives the dialog to close it.
 */
package com.fenvetro.dynamic.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicCoinConfigBean;
import com.fenvetro.provider.ui.dialog.PaySelectCoinDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.dynamic.binding.DynamicPayDialogBinding;
import app.ui.image.ImageLoader;
import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class DynamicPayDialog extends BaseCenterPopup<DynamicPayDialogBinding> {

    private OnPayListener payListener;
    /**
     * Options shown in the coin selector; the first entry is the default selection.
     */
    private List<DynamicCoinConfigBean> coinList;
    private int amount;
    private int extraCount;
    /**
     * Stays null until setCurrentCoin runs; while it is null, a completed password is ignored.
     */
    private DynamicCoinConfigBean selectedCoin;

    public DynamicPayDialog(@NonNull Context context,
                            List<DynamicCoinConfigBean> coinList, int amount, int extraCount) {
        super(context);
        this.coinList = coinList;
        this.amount = amount;
        this.extraCount = extraCount;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onCoinSelected(PaySelectCoinDialog.CoinItem coinItem) {
        // The cast requires the selector to return entries from coinList; any other CoinItem type
        // would throw ClassCastException.
        setCurrentCoin((DynamicCoinConfigBean) coinItem);
    }

    private void showCoinSelector(DynamicCoinConfigBean data, View v) {
        // Passes the current coin to the selector so it can mark it as selected.
        PaySelectCoinDialog paySelectCoinDialog = new PaySelectCoinDialog(getContext(), coinList, data);
        paySelectCoinDialog.setOnSelectCoinListener(this::onCoinSelected);
        paySelectCoinDialog.showDialog();
    }

    private void setCurrentCoin(DynamicCoinConfigBean data) {
        this.selectedCoin = data;

        ImageLoader.getInstance().loadImage(binding.ivCoinLogo, data.getCoinLogo());
        // 总价 = 币价 × amount + extraCount × (币价 / 曝光单价)
        BigDecimal totalCoin = new BigDecimal(data.getCoinPrice());
        // Worked example with coinPrice 2, amount 3, exposePrice 3 and extraCount 4: baseCoin = 6,
        // price = 2/3 rounded up to 0.67, extraCoin = 2.68, total 8.68. An exposePrice of zero
        // makes divide throw ArithmeticException.
        BigDecimal baseCoin = totalCoin.multiply(new BigDecimal(amount));
        BigDecimal price = totalCoin.divide(new BigDecimal(data.getExposePrice()), 2, RoundingMode.UP);
        BigDecimal extraCoin = price.multiply(new BigDecimal(extraCount));
        BigDecimal finalCoin = baseCoin.add(extraCoin);
        // setScale(2, UP) always shows exactly two decimals, rounding any longer value upward, and
        // toPlainString keeps the result out of exponent notation.
        binding.tvPrice.setText(finalCoin.setScale(2, RoundingMode.UP).toPlainString());
        ImageLoader.getInstance().loadImage(binding.ivPriceCoinLogo, data.getCoinLogo());
        binding.tvCoinType.setText(data.getCoinType() + "(余额: " + data.getBalance() + ")");
        // Rebound on each selection so the selector opens with the current coin marked.
        binding.tvCoinType.setOnClickListener(v -> showCoinSelector(data, v));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // A null or empty list selects no coin: the price keeps its layout default and a completed
        // password does nothing.
        if (ObjectUtils.isNotEmpty(coinList)) {
            DynamicCoinConfigBean data = coinList.get(0);
            setCurrentCoin(data);
        }
        binding.etPassword.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence newText) {
                if (payListener != null && ObjectUtils.isNotEmpty(selectedCoin)) {
                    KeyboardUtils.hideSoftInput(dialog.getWindow());
                    // Sends the price as the text on screen, so the listener charges the same
                    // rounded total the user saw.
                    payListener.onPay(newText, DynamicPayDialog.this, selectedCoin, binding.tvPrice.getText().toString());
                }
            }

            @Override
            public void textChanged(CharSequence addText) {

            }
        });
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_pay;
    }

    @Override
    public int getMaxWidth() {
        // A zero popupInfo.maxWidth falls back to the full XPopupUtils.getAppWidth value.
        int width = popupInfo.maxWidth;
        return width == 0 ? XPopupUtils.getAppWidth(getContext()) : width;
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    public interface OnPayListener {
        void onPay(CharSequence newText, DynamicPayDialog payDialog, DynamicCoinConfigBean selectedCoin, String price);
    }

    public void setListener(OnPayListener listener) {
        this.payListener = listener;
    }

    @Override
    public DynamicPayDialogBinding getViewBinding() {
        return DynamicPayDialogBinding.bind(getContentView());
    }
}
