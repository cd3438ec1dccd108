/*
 * Pays one order with two coins at once, a base coin and an other coin. loadData asks
 * MallCoinExchangePresenter for the coins, and showMultiCoin binds the first coin of each list and
 * wires the selectors. Entering a base amount through the dialog runs updateAmountFromInput, which
 * converts it to RMB, caps it at the order price and fills the other coin with the remainder. The
 * exchange button checks both amounts and the pay-password flag, then sends the typed password to
 * presenter.verifyPayPassword. The MallCoinView getters return order fields and typed amounts
 * under unrelated names, and setCoinNum forwards a result to payResultListener.
 */
package app.ui.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.bean.MallMultipleCoinDto;
import com.fenvetro.app.ui.dialog.MallInputAmountDialog;
import com.fenvetro.app.ui.dialog.MallInputPwdDialog;
import com.fenvetro.app.ui.dialog.MallMultipSelectCoinDialog;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding.edit.MallExchangeFragmentBinding;
import app.event.IntCallback;
import app.presenter2.MallCoinExchangePresenter;
import app.promote.MallCoinView;
import app.data.db.UserManager;
import app.ui.base.BasePresenterFragment;
import com.blankj.utilcode.util.ObjectUtils;

import java.math.BigDecimal;

public class MallExchangeFragment extends BasePresenterFragment<MallExchangeFragmentBinding, MallCoinExchangePresenter> implements MallCoinView {
    /**
     * Argument keys: newInstance writes them and initView reads them back.
     */
    public static final String KEY_ORDER_ID = "key_order_id";
    public static final String KEY_ORDER_AMOUNT = "key_order_amount";
    public static final String KEY_PLATFORM_ORDER_ID = "key_lchat_order_id";
    private String orderId;
    /**
     * Order price as a decimal string; new BigDecimal in updateAmountFromInput throws on null or
     * non-numeric text.
     */
    private String orderAmount;
    private String platformOrderId;
    /**
     * Both coins stay null until showMultiCoin or a selector binds them, and showAmountDialog does
     * nothing while either is null.
     */
    private MallCoinBean basePayCoin;
    private MallCoinBean otherPayCoin;
    private IntCallback payResultListener;

    private void updateAmountFromInput(BigDecimal inputCoinAmount) {
        // Example: order 100, base rate 0.5, other rate 2. An input of 300 gives 150 RMB, which is
        // capped to 100, so the base shows 200.00 and the other 0.00. An input of 80 gives 40 RMB,
        // so the base shows 80.00 and the other shows 60/2 = 30.00.
        BigDecimal orderPrice = new BigDecimal(orderAmount);
        //输入的人民币数量
        BigDecimal basePayRmb = inputCoinAmount.multiply(new BigDecimal(basePayCoin.getRmbRate()));
        // compareTo returning 1 means strictly greater, so an input exactly equal to the order
        // price is kept as it is.
        if (basePayRmb.compareTo(orderPrice) == 1) {
            basePayRmb = orderPrice;
        }
        //输入的币种数量
        BigDecimal basePayAmount = basePayRmb.divide(new BigDecimal(basePayCoin.getRmbRate()), 4, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_UP);
        binding.etBasePayAmount.setText(basePayAmount.toPlainString());
        //另一个币种折合人民币
        BigDecimal otherPayRmb = orderPrice.subtract(basePayRmb);
        BigDecimal otherPayAmount = otherPayRmb.divide(new BigDecimal(otherPayCoin.getRmbRate()), 4, BigDecimal.ROUND_UP).setScale(2, BigDecimal.ROUND_UP);
        binding.etOtherPayAmount.setText(otherPayAmount.toPlainString());
    }

    private void showAmountDialog(View view) {
        if (basePayCoin == null || otherPayCoin == null) {
            return;
        }
        // The minimum is parsed as a double and truncated to int, so "10.5" becomes 10;
        // non-numeric text throws NumberFormatException.
        MallInputAmountDialog inputAmountDialog = new MallInputAmountDialog(getContext(), (int) Double.parseDouble(basePayCoin.getMin()));
        inputAmountDialog.show();
        inputAmountDialog.setOnInputCoinAmountListener(handleAmount -> updateAmountFromInput(handleAmount));
    }

    private void onPayPasswordInput(CharSequence s, BaseCenterPopup popup, String ipmutPassword) {
        // Only the typed text is sent; the popup and the third argument are ignored.
        presenter.verifyPayPassword(s.toString().trim());
    }

    private void onExchangeClick(View view) {
        // getCoinId returns the base amount text and getCoinLogo the other amount text, so this
        // checks that both fields are non-blank.
        String basePayAmount = getCoinId();
        String otherPayAmount = getCoinLogo();
        if (ObjectUtils.isEmpty(basePayAmount) || ObjectUtils.isEmpty(otherPayAmount)) {
            showToast("请输入兑换数量");
            return;
        }

        // Any value other than 1 counts as having no pay password, and getCurrentUser() must be
        // non-null.
        if (UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1) {
            showSetPayPasswordDialog();
            return;
        }
        MallInputPwdDialog inputPwdDialog = new MallInputPwdDialog(getContext(), orderAmount);
        inputPwdDialog.show();
        inputPwdDialog.setListener((s, popup, ipmutPassword) -> onPayPasswordInput(s, popup, ipmutPassword));
    }

    private void onBasePayCoinSelected(MallCoinBean result) {
        bindBasePayCoin(result);
    }

    private void showBasePaySelector(MallMultipleCoinDto v, View view) {
        // Passes the current coin and the full base list; the trailing argument is 0 here and 1 in
        // the other-coin selector.
        MallMultipSelectCoinDialog basePaySelectDialog = new MallMultipSelectCoinDialog(getContext(), basePayCoin, v.getBasePay(), 0);
        basePaySelectDialog.show();
        basePaySelectDialog.setOnSelectCoinListener(result -> onBasePayCoinSelected(result));
    }

    private void onOtherPayCoinSelected(MallCoinBean result) {
        bindOtherPayCoin(result);
    }

    private void showOtherPaySelector(MallMultipleCoinDto v, View view) {
        MallMultipSelectCoinDialog otherPaySelectDialog = new MallMultipSelectCoinDialog(getContext(), otherPayCoin, v.getOtherPay(), 1);
        otherPaySelectDialog.show();
        otherPaySelectDialog.setOnSelectCoinListener(result -> onOtherPayCoinSelected(result));
    }

    public static MallExchangeFragment newInstance(String orderId, String orderAmount, String platformOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ORDER_ID, orderId);
        bundle.putString(KEY_ORDER_AMOUNT, orderAmount);
        bundle.putString(KEY_PLATFORM_ORDER_ID, platformOrderId);
        MallExchangeFragment fragment = new MallExchangeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindBasePayCoin(MallCoinBean result) {
        // Binding either coin clears both amounts, because the split depends on both rates and
        // must be entered again.
        basePayCoin = result;
        Glide.with(getContext()).load(result.getCoinLogo()).into(binding.ivBasePayLogo);
        binding.tvBasePayName.setText(result.getCoinType());
        binding.etBasePayAmount.setHint("最低兑换" + result.getMin());
        binding.etBasePayAmount.setText("");
        binding.etOtherPayAmount.setText("");
    }

    private void bindOtherPayCoin(MallCoinBean result) {
        otherPayCoin = result;
        Glide.with(getContext()).load(result.getCoinLogo()).into(binding.ivOtherPayLogo);
        binding.tvOtherPayName.setText(result.getCoinType());
        binding.etBasePayAmount.setText("");
        binding.etOtherPayAmount.setText("");
    }

    @Override
    public MallCoinExchangePresenter createPresenter() {
        return new MallCoinExchangePresenter();
    }

    @Override
    public MallCoinBean getDefaultCoin() {
        // getDefaultCoin returns the base coin, while getSelectedCoin further down returns the
        // other coin.
        return basePayCoin;
    }

    @Override
    public MallExchangeFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MallExchangeFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public String getCoinType() {
        // Returns the platform order id from the arguments, not a coin type.
        return platformOrderId;
    }

    @Override
    public void showMultiCoin(MallMultipleCoinDto v) {
        // A default coin is bound and its selector wired only when the list passes the ObjectUtils.isNotEmpty check.
        // Otherwise this method adds no click action to that row.
        if (ObjectUtils.isNotEmpty(v.getBasePay())) {
            // Only the first entry of each list is bound by default; later changes go through the
            // selector dialogs.
            bindBasePayCoin(v.getBasePay().get(0));
            binding.llBasePaySelect.setOnClickListener(view -> showBasePaySelector(v, view));
        }
        if (ObjectUtils.isNotEmpty(v.getOtherPay())) {
            bindOtherPayCoin(v.getOtherPay().get(0));
            binding.llOtherPaySelect.setOnClickListener(view -> showOtherPaySelector(v, view));
        }
    }

    @Override
    public String getCoinLogo() {
        return binding.etOtherPayAmount.getText().toString().trim();
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadMallCoins();
    }

    @Override
    public String getCoinBalance() {
        // getCoinBalance returns the order id, and getCoinRate below returns the order amount
        // string.
        return orderId;
    }

    @Override
    public String getCoinRate() {
        return orderAmount;
    }

    public void showSetPayPasswordDialog() {
        // The navigation is attached to the cancel listener, so the button labelled through
        // setCancelText opens the pay-password route and the confirm button only closes the
        // dialog.
        new AgilityDialog.Builder().setTitle("提示").setMessage("您还没有设置交易密码，请先设置交易密码")
                .setConfirmText("取消")
                .setCancelText("设置").setCancelListener(v -> {
                    ARouter.getInstance().build("/user_module/activity_edit_pay_pwd").navigation();
                }).build(getContext()).showDialog();
    }

    @Override
    public void refreshCoins() {
        // This shows an insufficient-balance dialog rather than reloading coins; its cancel-side
        // button opens the recharge route.
        new AgilityDialog.Builder().setTitle("余额不足").setMessage("您的余额不足，充值后即可兑换 商品，快去充值吧！")
                .setConfirmText("取消")
                .setCancelText("充值").setCancelListener(v -> {
                    ARouter.getInstance().build("/user_module/activity_recharge").navigation();
                }).build(getContext()).showDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // The arguments are read here, before the click handlers that use them are attached.
        orderId = getArguments().getString(KEY_ORDER_ID);
        orderAmount = getArguments().getString(KEY_ORDER_AMOUNT);
        platformOrderId = getArguments().getString(KEY_PLATFORM_ORDER_ID);
        binding.etBasePayAmount.setOnClickListener((v) -> showAmountDialog(v));
        binding.btnExchange.setOnClickListener(v -> onExchangeClick(v));
    }

    public void setOnMallPayResultListener(IntCallback callback) {
        payResultListener = callback;
    }

    @Override
    public MallCoinBean getSelectedCoin() {
        return otherPayCoin;
    }

    @Override
    public void setCoinNum(int id) {
        // With no listener registered, the result id is dropped.
        if (payResultListener != null) {
            payResultListener.onSelected(id);
        }
    }

    @Override
    public String getCoinId() {
        return binding.etBasePayAmount.getText().toString().trim();
    }
}
