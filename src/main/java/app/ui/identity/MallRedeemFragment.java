/*
 * Pays an order with a single coin chosen from a list. initView reads the order amount, builds a
 * MallSingleCoinAdapter with it and wires the redeem button. loadData asks CoinPayPresenter for
 * the coins, which arrive through showCoins. Redeeming needs a selected coin and a pay-password
 * flag of 1, and then sends the typed password to presenter.verifyPayPassword. getCoinType and
 * getCoinRate return the platform order number and the order amount, and setCoinNum forwards a
 * result id to the listener if one is set.
 */
package app.ui.identity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.ui.dialog.MallInputPwdDialog;
import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding.edit.MallRedeemFragmentBinding;
import app.event.IntCallback;
import app.presenter2.CoinPayPresenter;
import app.promote.MallCoinListView;
import app.ui.adapter.MallSingleCoinAdapter;
import app.data.db.UserManager;
import app.ui.base.BasePresenterFragment;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

public class MallRedeemFragment extends BasePresenterFragment<MallRedeemFragmentBinding, CoinPayPresenter> implements MallCoinListView {
    /**
     * Argument keys written by newInstance; the order number is read on demand in getCoinType and
     * the amount in initView.
     */
    public static final String KEY_PLATFORM_ORDER_NO = "key_lchat_order_no";
    public static final String KEY_ORDER_AMOUNT = "key_order_amount";
    private MallSingleCoinAdapter redeemAdapter;
    private String orderAmount;
    private IntCallback payResultListener;

    private void onPayPasswordInput(CharSequence s, BaseCenterPopup popup, String ipmutPassword) {
        // Only the typed text is sent; the popup and the third argument are ignored.
        presenter.verifyPayPassword(s.toString().trim());
    }

    private void onRedeemClick(View view) {
        MallCoinBean selectedCoin = getSelectedCoin();
        // The selection comes from the adapter, so no chosen row gives this toast and stops the
        // payment.
        if (ObjectUtils.isEmpty(selectedCoin)) {
            showToast("未选择兑换方式");
            return;
        }
        // Any value other than 1 counts as having no pay password, and getCurrentUser() must be
        // non-null.
        if (UserManager.getInstance().getCurrentUser().getIsSetPayPassword() != 1) {
            showSetPayPasswordDialog();
            return;
        }
        // The password dialog is given the order amount string as it came from the arguments.
        MallInputPwdDialog inputPwdDialog = new MallInputPwdDialog(getContext(), orderAmount);
        inputPwdDialog.show();
        inputPwdDialog.setListener((s, popup, ipmutPassword) -> onPayPasswordInput(s, popup, ipmutPassword));
    }

    public static MallRedeemFragment newInstance(String platformOrderNo, String orderAmount) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM_ORDER_NO, platformOrderNo);
        bundle.putString(KEY_ORDER_AMOUNT, orderAmount);
        MallRedeemFragment fragment = new MallRedeemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CoinPayPresenter createPresenter() {
        return new CoinPayPresenter();
    }

    @Override
    public MallRedeemFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MallRedeemFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public String getCoinType() {
        // Reads the arguments on each call instead of caching the value.
        return getArguments().getString(KEY_PLATFORM_ORDER_NO);
    }

    @Override
    public void loadData() {
        super.loadData();
        presenter.loadCoinList();
    }

    @Override
    public MallCoinBean getSelectedCoin() {
        // Relies on initView having created redeemAdapter.
        return redeemAdapter.getSelectedCoin();
    }

    @Override
    public String getCoinRate() {
        return orderAmount;
    }

    public void showSetPayPasswordDialog() {
        // The navigation is attached to the cancel listener, so the button labelled through
        // setCancelText opens the pay-password route.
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
        orderAmount = getArguments().getString(KEY_ORDER_AMOUNT);
        // The adapter receives the order amount when it is built, so initView must run before
        // showCoins or getSelectedCoin.
        redeemAdapter = new MallSingleCoinAdapter(orderAmount);
        binding.rvCoins.setAdapter(redeemAdapter);
        binding.rvCoins.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.btnRedeem.setOnClickListener(v -> onRedeemClick(v));
    }

    public void setOnMallPayResultListener(IntCallback callback) {
        payResultListener = callback;
    }

    @Override
    public void showCoins(List<MallCoinBean> coins) {
        redeemAdapter.setNewInstance(coins);
    }

    @Override
    public void setCoinNum(int id) {
        // With no listener registered, the result id is dropped.
        if (payResultListener != null) {
            payResultListener.onSelected(id);
        }
    }
}
