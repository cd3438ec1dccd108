/*
 * Payment popup for buying count videos plus exposeCount exposures with a chosen coin.
 * initListeners preselects the first coin from coinList. setCurrentCoin computes and shows the
 * total price, the coin logo and the coin type with its balance. Tapping the coin type opens
 * PaySelectCoinDialog, whose choice comes back through onCoinSelected to setCurrentCoin, which
 * recomputes everything. Finishing password entry hides the keyboard and hands the password, this
 * dialog, the selected coin and the displayed total to OnPayListener. The dialog does not dismiss
 * itself on payment.
 */
package com.fenvetro.video.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.fenvetro.provider.ui.dialog.PaySelectCoinDialog;
import com.fenvetro.video.R;
import com.fenvetro.video.bean.VideoCoinConfigBean;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import com.blankj.utilcode.util.ObjectUtils;
import app.ui.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import app.module.video.databinding.DialogVideoPayBinding;

import java.math.BigDecimal;
import java.util.List;

/**
 * desc   : 视频购买弹框
 */

public class VideoPayDialog extends BaseCenterPopup<DialogVideoPayBinding> {

    /**
     * Coins offered for payment. The first one is preselected when ObjectUtils.isNotEmpty(coinList) holds.
     */
    private List<VideoCoinConfigBean> coinList;

    /**
     * Receives completed password entries. Without one, typing the full password does nothing.
     */
    private OnPayListener listener;

    /**
     * Coin whose price is currently shown. It stays null when coinList is empty.
     */
    private VideoCoinConfigBean selectedCoin;

    // 视频购买条数
    private int count;

    // 增值服务的曝光数量
    private int exposeCount;

    /**
     * count and exposeCount feed the price formula in setCurrentCoin. coinList is also handed to
     * the coin selector.
     */
    public VideoPayDialog(@NonNull Context context, List<VideoCoinConfigBean> coinList, int count, int exposeCount) {
        super(context);
        this.coinList = coinList;
        this.count = count;
        this.exposeCount = exposeCount;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // With an empty list no coin is set, tvPrice keeps its layout text and password completion
        // is ignored.
        if (ObjectUtils.isNotEmpty(coinList)) {
            setCurrentCoin(coinList.get(0));
        }
        binding.etPassword.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence completeText) {
                // onPay runs only when a listener is set and ObjectUtils.isNotEmpty(selectedCoin) holds. It receives
                // the typed text as the password and the displayed price string as the total.
                if (listener != null && ObjectUtils.isNotEmpty(selectedCoin)) {
                    // getContext() must be an Activity for this cast to succeed.
                    KeyboardUtils.hideSoftInput(((Activity) getContext()).getWindow());
                    // total is the rounded two-decimal string from tvPrice, not a recomputed
                    // value. The dialog itself is passed so the listener can close it.
                    listener.onPay(completeText, VideoPayDialog.this, selectedCoin, binding.tvPrice.getText().toString());
                }
            }

            @Override
            public void textChanged(CharSequence singleCharacter) {

            }
        });
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCoinSelected(PaySelectCoinDialog.CoinItem coinItem) {
        // The cast holds because the selector is built from coinList, whose items are
        // VideoCoinConfigBean.
        setCurrentCoin((VideoCoinConfigBean) coinItem);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_video_pay;
    }

    @Override
    public DialogVideoPayBinding getViewBinding() {
        return DialogVideoPayBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // When popupInfo.maxWidth is 0 the width falls back to getAppWidth. Otherwise maxWidth is used.
        return popupInfo.maxWidth == 0 ? XPopupUtils.getAppWidth(getContext()) : popupInfo.maxWidth;
    }

    public void showPopup() {
        // The soft keyboard opens with the popup so the password can be typed at once.
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.TRUE)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    private void showCoinSelector(VideoCoinConfigBean videoCoinConfigBean, View v) {
        // The current coin is passed so the selector can start from it.
        PaySelectCoinDialog payDialog = new PaySelectCoinDialog(getContext(), coinList, videoCoinConfigBean);
        payDialog.setOnSelectCoinListener(this::onCoinSelected);
        payDialog.showDialog();
    }

    private void setCurrentCoin(VideoCoinConfigBean videoCoinConfigBean) {
        selectedCoin = videoCoinConfigBean;
        // The same logo is shown beside the price and again beside the balance line.
        ImageLoader.getInstance().load(binding.ivCoinLogo, videoCoinConfigBean.getCoinLogo());
        // 总价格
        BigDecimal bigDecimal = new BigDecimal(videoCoinConfigBean.getCoinPrice());
        // Example: a coinPrice of 10 and a count of 3 give 30.
        BigDecimal totalPice = bigDecimal.multiply(new BigDecimal(count));
        // 每次曝光的价格(计算方式为购买一次的价格÷曝光数量)
        BigDecimal eachPrice = bigDecimal.divide(new BigDecimal(videoCoinConfigBean.getExposePrice()), 2, BigDecimal.ROUND_UP);
        // 增值服务总价
        BigDecimal exposeTotalPrice = new BigDecimal(exposeCount).multiply(eachPrice);
        // 总价格
        BigDecimal price = totalPice.add(exposeTotalPrice);
        // Continuing the example with an exposeCount of 2: 30 + 2 × 3.34 = 36.68. Rounding up
        // again matters when coinPrice has more than 2 decimals; for example, a total of 0.125 is
        // shown as 0.13.
        binding.tvPrice.setText(price.setScale(2, BigDecimal.ROUND_UP).toPlainString());

        ImageLoader.getInstance().load(binding.ivBalanceCoinLogo, videoCoinConfigBean.getCoinLogo());
        binding.tvCoinType.setText(videoCoinConfigBean.getCoinType() + "(余额: " + videoCoinConfigBean.getBalance() + ")");
        // The click listener is replaced each time a coin is set, so the selector always opens
        // with the coin now shown.
        binding.tvCoinType.setOnClickListener(v -> showCoinSelector(videoCoinConfigBean, v));
    }

    /**
     * Must be set before the password is completed. A later call replaces the earlier listener.
     */
    public void setListener(OnPayListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each completed password entry while a coin is selected.
     */
    public interface OnPayListener {
        void onPay(CharSequence password, VideoPayDialog dialog, VideoCoinConfigBean selectedCoin, String total);
    }
}
