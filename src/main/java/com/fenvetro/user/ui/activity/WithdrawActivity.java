/*
 * Runs the withdrawal screen. initData asks the presenter for pay ways, amount settings, the
 * Alipay account, user info and agreement text, and each show* callback stores its answer in a
 * field or fills the grids and balance. A bank card comes back from MyBankActivity through
 * onActivityResult. On submit, checkAndWithdraw waits until user info, amount settings and a
 * type-3 pay way are loaded, then checks the pay password, the card and the typed amount before
 * opening the password dialog with fee details; the entered password is kept for getPayPassword,
 * and refresh sends the card id and typed amount to the presenter.
 */
package com.fenvetro.user.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.fenvetro.user.bean.BankListBean;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.bean.WithdrawInfoBean;
import com.fenvetro.user.bean.WithdrawMoneyBean;
import com.fenvetro.user.bean.WithdrawResultBean;
import com.fenvetro.user.ui.dialog.WithDrawExplainDialog;
import com.fenvetro.user.ui.dialog.WithDrawTransactionPwdDialog;
import com.fenvetro.user.ui.dialog.WithTimeTipsDialog;
import com.fenvetro.user.ui.dialog.WithdrawSuccessDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.module.common.util.NumberUtils;
import app.ui.image.ImageLoader;
import app.module.user.databinding.ActivityWithdrawBinding;
import app.user.presenter.WithdrawPresenter;
import app.account.view.WithdrawView;
import app.user.adapter.WithdrawMoneyAdapter;
import app.user.adapter.WithdrawWayAdapter;

import java.math.BigDecimal;

/**
 * @Description:提现
 */
public class WithdrawActivity extends BaseMvpActivity<ActivityWithdrawBinding, WithdrawPresenter> implements WithdrawView {

    /**
     * Pay-way grid adapter, built in initListeners; initViews attaches its click listener, so
     * initListeners must have run first.
     */
    private WithdrawWayAdapter payWayAdapter;
    /**
     * Holds only a type-3 pay way, set by showPayWay or by a tap; while it is null
     * checkAndWithdraw shows a wait toast instead of going on.
     */
    private PayWayBean.ValueBean selectedPayWay;
    private WithdrawMoneyAdapter withdrawItemAdapter;
    /**
     * Amount settings from showWithdrawMoney; its fee rate feeds the confirmation dialog, and
     * while it is null checkAndWithdraw stops at the wait toast.
     */
    private WithdrawMoneyBean withdrawMoney;
    /**
     * Preset amount item; the success dialog uses the typed amount, not its money.
     */
    private WithdrawMoneyBean.WithdrawItemListBean selectedItem;
    private AlipayAccountBean alipayAccount;
    /**
     * Password typed into the confirmation dialog, handed out through getPayPassword; null until
     * the first entry.
     */
    private String transactionPwd;
    /**
     * Agreement text from showAgreementText; the explain dialog gets whatever is stored, null if
     * it has not arrived.
     */
    private String explainText;

    private WithDrawExplainDialog explainDialog;

    @Override
    public String getPayPassword() {
        return transactionPwd;
    }

    @Override
    public void showAgreementText(String statement) {
        this.explainText = statement;
    }

    @Override
    public void showWithdrawError(String msg) {
        WithTimeTipsDialog dialog = new WithTimeTipsDialog(this, msg);
        dialog.showPopup();
    }

    /**
     * Set by showUserInfo; checkAndWithdraw reads its pay-password flag and waits while it is
     * null.
     */
    private UserBean userInfo;

    /**
     * Wires the clicks; both adapters used here are created in initListeners, so calling this
     * first would hit null fields.
     */
    @Override
    public void initViews() {
        super.initViews();
        mBinding.ivBack.setOnClickListener(this::onBackClick);
        mBinding.tvExplain.setOnClickListener(this::onExplainClick);
        payWayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                PayWayBean.ValueBean item = (PayWayBean.ValueBean) adapter.getData().get(position);
                // Any way other than type 3 only shows a "please wait" toast and is not stored
                // as the selection.
                if (item.getType() != 3) {
                    showToastRes(R.string.please_wait);
                    return;
                }
                selectedPayWay = item;
            }
        });

        // A tapped preset only moves selectedItem and the highlight; this listener does not write
        // the amount field, which is what the checks and the request read.
        withdrawItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                WithdrawMoneyBean.WithdrawItemListBean item = (WithdrawMoneyBean.WithdrawItemListBean) adapter.getData().get(position);
                selectedItem = item;
                withdrawItemAdapter.setSelectedPosition(position);
                // Redraws every cell so the old highlight is cleared, not just the new one drawn.
                withdrawItemAdapter.notifyDataSetChanged();
            }
        });

        mBinding.btnWithdraw.setOnClickListener(this::onSubmitClick);
        mBinding.layoutSelectBank.setOnClickListener(this::onBankCardClick);

    }

    /**
     * Builds both grids with three columns and the explain dialog, and marks pay-way position 2 as
     * selected from the start, whatever type sits there.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        payWayAdapter = new WithdrawWayAdapter();
        mBinding.rvPayWay.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvPayWay.setAdapter(payWayAdapter);

        withdrawItemAdapter = new WithdrawMoneyAdapter();
        mBinding.rvMoney.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvMoney.setAdapter(withdrawItemAdapter);

        explainDialog = new WithDrawExplainDialog(this);
        payWayAdapter.setSelectedPosition(2);
    }

    @Override
    public void showAlipayAccount(AlipayAccountBean bean) {
        this.alipayAccount = bean;
    }

    @Override
    public void showWithdrawResult(WithdrawResultBean withdrawResultBean) {
        // The amount shown is the amount typed in.
        WithdrawSuccessDialog successDialog = new WithdrawSuccessDialog(this, mBinding.etMoney.getText().toString().trim());
        successDialog.showPopup();
    }

    /**
     * Picks the type-3 way as the default; the loop has no break, so with several the last one
     * wins, and with none selectedPayWay keeps its earlier value.
     */
    @Override
    public void showPayWay(PayWayBean bean) {
        if (bean.getValue().size() > 0) {
            for (PayWayBean.ValueBean valueBean : bean.getValue()) {
                if (valueBean.getType() == 3) {
                    selectedPayWay = valueBean;
                }
            }
        }
        payWayAdapter.setNewInstance(bean.getValue());
    }

    @Override
    public void showWithdrawMoney(WithdrawMoneyBean bean) {
        withdrawMoney = bean;
        if (bean.getWithdrawItemList().size() > 0) {
            selectedItem = bean.getWithdrawItemList().get(0);
        }
        withdrawItemAdapter.setNewInstance(bean.getWithdrawItemList());
        mBinding.tvBalance.setPattern("#,##0.00");
        mBinding.tvBalance.setNumberString(bean.getLkbBalance());
        mBinding.tvBalance.setDuration(1500);
        if (!TextUtils.isEmpty(bean.getNotice())) {
            // When the phrase appears anywhere in the notice, the first six characters are
            // dropped, whatever the phrase's position.
            if (bean.getNotice().contains("注意事项")) {
                mBinding.tvNotice.setText(bean.getNotice().substring(6, bean.getNotice().length()));
            } else {
                mBinding.tvNotice.setText(bean.getNotice());
            }
        }
    }

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter();
    }

    /**
     * Issues five loads together; submit waits only for user info, amount settings and a pay way,
     * not for the account or agreement.
     */
    @Override
    public void initData() {
        super.initData();
        presenter.loadPayWays();
        presenter.loadWithdrawMoney();
        presenter.loadAlipayAccount();
        presenter.loadUserInfo();
        presenter.loadAgreement();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onExplainClick(View view) {
        explainDialog.setData(explainText);
        explainDialog.showPopup();
    }

    private void onSubmitClick(View view) {
        checkAndWithdraw();
    }

    private static final int REQUEST_SELECT_BANK = 888;
    private BankListBean selectedBank;

    /**
     * Opens the bank list in select mode; the chosen card returns in onActivityResult under
     * request code 888.
     */
    private void onBankCardClick(View view) {
        Intent intent = new Intent(this, MyBankActivity.class);
        intent.putExtra("KEY_IS_SELECT_MODEL", true);
        ActivityUtils.startActivityForResult(this, intent, REQUEST_SELECT_BANK);
    }

    @Override
    public ActivityWithdrawBinding inflateBinding() {
        return ActivityWithdrawBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showUserInfo(UserBean bean) {
        this.userInfo = bean;
    }

    /**
     * Acts only on an OK result for code 888 with data: the card layout is shown, its background
     * set from the bank's base map loaded as a bitmap by Glide, and icon, name and number filled;
     * a cancelled pick keeps any earlier card.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SELECT_BANK) {
            if (data != null) {
                mBinding.layoutBankCard.setVisibility(View.VISIBLE);
                selectedBank = (BankListBean) data.getSerializableExtra("KEY_BANK_BEAN");
                Glide.with(mBinding.layoutBankCard)
                        .asBitmap()
                        .load(selectedBank.getBankBaseMap())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                BitmapDrawable drawable = new BitmapDrawable(resource);
                                mBinding.layoutBankCard.setBackground(drawable);
                            }
                        });
                ImageLoader.getInstance().load(mBinding.ivBankIcon, selectedBank.getBankIcon());
                mBinding.tvBankName.setText(selectedBank.getBankName());
                mBinding.tvBankCardNo.setText(selectedBank.getBankCardNo());
            }
        }
    }

    /**
     * Confirm opens EditPayPwdActivity with is_edit false; cancel does nothing and the withdrawal
     * is not resumed.
     */
    private void showSetPayPwdTip() {
        new XPopup.Builder(this).asConfirm("提示", "您还没有设置交易密码，请先设置交易密码", "取消", "设置", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_edit", false);
                ActivityUtils.startActivity(bundle, EditPayPwdActivity.class);
            }
        }, new OnCancelListener() {
            @Override
            public void onCancel() {

            }
        }, false).show();
    }

    /**
     * Gates run in this order: data loaded, pay password set, card chosen, then amount. The amount
     * must be a positive whole number, a multiple of 10 and at most 5000; for example 1230 passes,
     * 1235 fails the multiple check and 5010 fails the cap.
     */
    private void checkAndWithdraw() {
        if (userInfo == null || withdrawMoney == null || selectedPayWay == null) {
            showToastRes(R.string.please_wait);
            return;
        }

        // The pay-password check comes before the input checks, so users without one (value
        // other than 1) are sent to set it before any input is validated.
        if (userInfo.getIsSetPayPassword() != 1) {
            showSetPayPwdTip();
            return;
        }

        String money = mBinding.etMoney.getText().toString().trim();

        if (selectedBank == null) {
            showToast("请选择提现银行卡");
            return;
        }

        // The empty check comes first so parseInt is not reached with an empty string.
        if (TextUtils.isEmpty(money) || Integer.parseInt(money) <= 0) {
            showToast("请输入提现金额");
            return;
        }

        if (Integer.parseInt(money) % 10 != 0) {
            showToast("请输入10的整数倍");
            return;
        }

        if (Integer.parseInt(money) > 5000) {
            showToast("提现金额不能大于5000");
            return;
        }

        // 提现确认框
        WithdrawInfoBean bean = new WithdrawInfoBean();
        bean.setPayWayUrl(selectedPayWay.getUrl());
        bean.setPayWay(selectedPayWay.getName());
        bean.setTotal(money);
        // Fee = rate × typed amount to two places, e.g. 0.006 × 1000 gives 6.
        bean.setFee(new BigDecimal(NumberUtils.formatNumber(withdrawMoney.getFeeRate() * Integer.parseInt(money), 2, false)).toString());
        // Rate shown as a percentage to four places, e.g. a fee rate of 0.006 × 100 gives 0.6.
        bean.setRate(NumberUtils.formatNumber(withdrawMoney.getFeeRate() * 100, 4, false));

        WithDrawTransactionPwdDialog dialog = new WithDrawTransactionPwdDialog(this);
        dialog.setData(bean);
        // Finishing the password stores it and asks the presenter to verify it; the withdrawal
        // request itself is sent from refresh.
        dialog.setOnCompletedListener(new WithDrawTransactionPwdDialog.WithDrawPwdListener() {
            @Override
            public void onPasswordCompleted(CharSequence str) {
                transactionPwd = str.toString().trim();
                presenter.verifyPayPassword();
            }
        });
        dialog.showPopup();
    }

    /**
     * Sends the chosen card id and the amount parsed again from the field; selectedBank must be
     * set, which checkAndWithdraw requires before the password dialog opens.
     */
    @Override
    public void refresh() {
        presenter.requestWithdraw(selectedBank.getBankCardId(),
                Integer.parseInt(mBinding.etMoney.getText().toString().trim()));
    }
}
