/*
 * Centered payment popup that computes the cost of a publish or edit order in the chosen coin and
 * collects a payment password. onCreate selects the first coin in coinList through setCurrentCoin.
 * That method loads the coin's logos, computes and shows the two-decimal total, and rewires the
 * order-detail and coin-type views for that coin. Tapping the coin type opens PaySelectCoinDialog,
 * and its choice goes back through setCurrentCoin. When the password field is full, the listener
 * receives the password, this dialog, the current coin and the displayed amount text, and the
 * popup closes.
 */
package com.fenvetro.app.ui.dialog;

import com.lxj.xpopup.core.BasePopupView;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.AppCoinConfigBean;
import com.fenvetro.app.emuns.CreateAppEnums;
import com.fenvetro.provider.ui.dialog.PaySelectCoinDialog;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.modules.main.databinding.PayDialogBinding;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.util.XPopupUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.List;

public class AppPayDialog extends BaseCenterPopup<PayDialogBinding> {
    public interface OnPayConfirmListener {
        /**
         * amount is the text shown in amountText, already rounded up to two decimals.
         */
        public void onPayConfirm(CharSequence pwd, AppPayDialog self, AppCoinConfigBean bean, String amount);
    }

    private List<AppCoinConfigBean> coinList;
    private AppCoinConfigBean currentCoin;
    /**
     * quantity multiplies the per-unit price. amount is divided by the coin rate in publish totals
     * and shown as it is in the publish order detail.
     */
    private int quantity;
    private int amount;
    private CreateAppEnums payType;
    private OnPayConfirmListener listener;

    public AppPayDialog(@NonNull Context context,
                        CreateAppEnums payType,
                        List<AppCoinConfigBean> coinList,
                        int quantity,
                        int amount) {
        super(context);
        this.coinList = coinList;
        this.quantity = quantity;
        this.amount = amount;
        this.payType = payType;
    }

    private void onCloseClick(View v) {
        dismiss();
    }


    /**
     * Builds the publish breakdown in LKB: the raw amount, the LKB price times quantity, and the
     * publish service charge only when getGatherPublishCharge is true, otherwise "0.00". Example:
     * price 1.234 and quantity 3 give 3.702, shown as 3.71 because ROUND_UP rounds any remainder
     * away from zero.
     */
    private void onPublishDetailClick(AppCoinConfigBean coinConfigBean, View v) {
        BigDecimal totalAmount = new BigDecimal(coinConfigBean.getLkbprice()).multiply(new BigDecimal(quantity));
        String surcharge = "";
        if (Boolean.TRUE.equals(coinConfigBean.getGatherPublishCharge()))
            surcharge = new BigDecimal(coinConfigBean.getPublishServiceChargeLKB()).setScale(2, BigDecimal.ROUND_UP).toPlainString();
        else
            surcharge = "0.00";
        showOrderDetail(new BigDecimal(amount).setScale(2, BigDecimal.ROUND_UP).toPlainString(),
                totalAmount.setScale(2, BigDecimal.ROUND_UP).toPlainString(),
                surcharge);
    }

    /**
     * Edits carry no item or quantity cost, so only the LKB update service charge is non-zero.
     */
    private void onEditDetailClick(AppCoinConfigBean bean, View v) {
        showOrderDetail("0.00",
                "0.00",
                new BigDecimal(bean.getUpdateLKBServiceCharge()).setScale(2, BigDecimal.ROUND_UP).toPlainString());
    }

    private void onCoinSelected(PaySelectCoinDialog.CoinItem coin) {
        // The cast holds because the selector was built from coinList, whose items are
        // AppCoinConfigBean.
        AppCoinConfigBean coinConfigBean = (AppCoinConfigBean) coin;
        setCurrentCoin(coinConfigBean);
    }

    private void setCurrentCoin(AppCoinConfigBean coinConfigBean) {
        currentCoin = coinConfigBean;
        com.bumptech.glide.Glide.with(getContext()).load(coinConfigBean.getCoinLogo()).into(binding.coinLogo);
        BigDecimal totalAmount = null;
        if (payType == CreateAppEnums.PUBLISH) {
            // Publish total = coinPrice × quantity + amount ÷ rate. The quotient keeps full
            // precision and an empty rate adds nothing. Example: price 2,
            // quantity 3, amount 10, rate 4 gives 6 + 2.5 = 8.5.
            totalAmount = new BigDecimal(
                    ObjectUtils.isEmpty(coinConfigBean.getCoinPrice())
                            ? "0" : coinConfigBean.getCoinPrice())
                    .multiply(new BigDecimal(quantity))
                    .add(ObjectUtils.isEmpty(coinConfigBean.getRate()) ? BigDecimal.ZERO :
                            new BigDecimal(amount)
                                    .divide(new BigDecimal(
                                            coinConfigBean.getRate()
                                    ), MathContext.DECIMAL128));
            // The coin publish service charge is added only when the flag is explicitly true; null
            // counts as false.
            if (coinConfigBean.getGatherPublishCharge() != null && coinConfigBean.getGatherPublishCharge()) {
                totalAmount = totalAmount.add(
                        new BigDecimal(coinConfigBean.getPublishServiceChargeCoin())
                );
            }
            findViewById(R.id.tv_order_detail).setOnClickListener(v -> onPublishDetailClick(coinConfigBean, v));
        } else if (payType == CreateAppEnums.EDIT) {
            totalAmount = new BigDecimal(coinConfigBean.getUpdateCoinServiceCharge());
            findViewById(R.id.tv_order_detail).setOnClickListener(v -> onEditDetailClick(coinConfigBean, v));
        }

        // ROUND_UP keeps the shown total from understating the cost: 8.501 displays as 8.51.
        binding.amountText.setText(totalAmount.setScale(2, BigDecimal.ROUND_UP).toPlainString());
        com.bumptech.glide.Glide.with(getContext()).load(coinConfigBean.getCoinLogo()).into(binding.coinIcon);
        binding.coinTypeText.setText(coinConfigBean.getCoinType() + "(余额: " + coinConfigBean.getBalance() + ")");
        // Each call rewires the selector with the coin just chosen, so the selector opens with the
        // current selection.
        binding.coinTypeText.setOnClickListener(v -> showCoinSelector(coinConfigBean, v));
    }

    private void showCoinSelector(AppCoinConfigBean coinConfigBean, View v) {
        PaySelectCoinDialog paySelectCoinDialog = new PaySelectCoinDialog(getContext(), coinList, coinConfigBean);
        paySelectCoinDialog.showDialog();
        // Picking a coin re-enters setCurrentCoin through onCoinSelected, which recomputes the
        // total for that coin.
        paySelectCoinDialog.setOnSelectCoinListener(this::onCoinSelected);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With an empty list no coin is selected and the amount is never set, so completing the
        // password does nothing.
        if (ObjectUtils.isNotEmpty(coinList)) setCurrentCoin(coinList.get(0));
        binding.passwordInput.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence charSequence) {
                if (listener != null) {
                    if (ObjectUtils.isNotEmpty(currentCoin)) {
                        // Payment proceeds only with a coin selected. Without a listener or a
                        // coin, a full password leaves the popup open.
                        KeyboardUtils.hideSoftInput(AppPayDialog.this.dialog.getWindow());
                        listener.onPayConfirm(charSequence, AppPayDialog.this, currentCoin, binding.amountText.getText().toString());
                        dismiss();
                    }
                }
            }

            @Override
            public void textChanged(CharSequence charSequence) {

            }

        });

        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    public void setListener(OnPayConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_apy;
    }

    @Override
    public PayDialogBinding getViewBinding() {
        return PayDialogBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        return popupInfo.maxWidth == 0 ? XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

    public BasePopupView show() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    /**
     * Opens a separate OrderDetailDialog on top of this popup with the three preformatted strings.
     */
    public void showOrderDetail(String pi, String ac, String sf) {
        new OrderDetailDialog(getContext(), pi, ac, sf).show();
    }


}
