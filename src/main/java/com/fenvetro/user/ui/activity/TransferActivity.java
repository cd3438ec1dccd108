/*
 * Screen for sending a coin to another user. It reads the recipient id from the "id" extra, asks
 * the presenter for that user's profile and the coin list, and keeps only coins flagged
 * transferable. Picking a coin, the first one by default, loads wallets and miner fees.
 * showWalletList then stores the matching wallet balance, and showMiners shows the fee rate for
 * the current user's level. Tapping transfer opens the payment-password dialog, or a prompt to set
 * one. The typed password reaches the presenter through getPayPassword, and refresh, when called,
 * sends userId, coinType and balance.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.fenvetro.provider.bean.OtherUserBean;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.TransactionPasswordDialog;
import com.fenvetro.user.bean.CoinBean;
import com.fenvetro.user.bean.MinerListBean;
import com.fenvetro.user.bean.WalletListBean;
import com.fenvetro.user.ui.dialog.SelectCoinDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import app.lchat.user.databinding.ActivityTransferBinding;
import app.user.presenter.TransferPresenter;
import app.account.view.WalletMainView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;
import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * 转账
 */
@Route(path = "/user_module/activity_transfer")
public class TransferActivity extends BaseMvpActivity<ActivityTransferBinding, TransferPresenter> implements WalletMainView, SelectCoinDialog.CoinSelectListener, TransactionPasswordDialog.OnPasswordInputListener {
    /**
     * Recipient id, filled from the "id" extra in initListeners; it stays empty when the intent
     * carries no extras.
     */
    private String userId = "";
    private String coinType = "";
    /**
     * Balance string of the selected coin's wallet. onCoinSelected clears it, only showWalletList
     * fills it, and refresh sends nothing while it is empty.
     */
    private String balance = "";

    /**
     * Transferable coins collected in showCoins; the coin selection dialog is built from this same
     * list.
     */
    private List<CoinBean> coinList = new ArrayList<>();
    /**
     * Holds the trimmed payment password from onPasswordInput, which getPayPassword returns.
     */
    private String remark = "";

    /**
     * Logged-in user, read in initListeners; showPayPasswordDialog and showMiners dereference it,
     * so both need initListeners to have run.
     */
    private UserBean user;

    @Override
    public void initData() {
        super.initData();

        // userId is set only in initListeners, so these loads depend on initListeners running
        // first; otherwise the empty default is sent.
        presenter.loadOtherUser(userId);
        presenter.loadCoins();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        Bundle v = getIntent().getExtras();
        if (v != null) {
            userId = v.getString("id");
        }

        user = UserManager.getInstance().getCurrentUser();
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.coinSelectLayout.setOnClickListener(this::onCoinSelectClick);
        binding.transferButton.setOnClickListener(this::onTransferClick);
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter();
    }

    @Override
    public ActivityTransferBinding inflateBinding() {
        return ActivityTransferBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void showEmptyView() {
        // An empty result from the presenter closes the screen.
        finish();
    }

    @Override
    public String getSearchKeyword() {
        return  binding.searchEdit.getText().toString().trim();
    }

    @Override
    public void showCoins(List<CoinBean> list) {
        for(int i=0;i<list.size();i++){
            // Null flags are skipped before the comparison, and only a flag of exactly 1 keeps the
            // coin. For example, flags [1, 0, null, 1] keep the first and fourth coins, and the
            // first becomes the default selection.
            if(ObjectUtils.isNotEmpty(list.get(i).getCantransfer())) {
                if (list.get(i).getCantransfer() == 1) {
                    coinList.add(list.get(i));
                }
            }
        }

        // With no transferable coin nothing is selected, coinType stays empty and neither wallets
        // nor miner fees are requested.
        if(coinList.size() > 0){
            coinType = coinList.get(0).getCointype();
            ImageLoader.getInstance().load(binding.coinLogoImage, coinList.get(0).getLogo());
            binding.coinNameText.setText(coinType);

            // Wallets are requested only for a non-empty coin type, while the miner fee load runs
            // either way.
            if (!TextUtils.isEmpty(coinType)) {
                presenter.loadWallets();
            }
            presenter.loadMiners(coinType);
        }
    }

    private void onCoinSelectClick(View v) {
        // This activity is passed as the dialog's listener, so the choice comes back through
        // onCoinSelected.
        new XPopup.Builder(this).asCustom(new SelectCoinDialog(this, coinList, TransferActivity.this)).show();
    }

    @Override
    public void onCoinSelected(String logo, String coinType) {
        this.coinType = coinType;
        // Clearing the old balance first stops refresh from sending the previous coin's balance if
        // the new coin has no matching wallet.
        balance = "";
        binding.coinNameText.setText(coinType);
        ImageLoader.getInstance().load(binding.coinLogoImage, logo);

        presenter.loadWallets();
        presenter.loadMiners(this.coinType);
    }

    @Override
    public void refresh() {
        // The balance showWalletList found for the selected coin caps the typed amount. Nothing is
        // sent while no wallet has matched.
        if(!TextUtils.isEmpty(balance)) {
            presenter.transfer(userId, coinType, balance);
        }
    }



    private void onTransferClick(View v) {
        showPayPasswordDialog();
    }

    private void showPayPasswordDialog() {
        // Only a flag of 1 counts as having a payment password; any other value shows the prompt
        // to create one.
        if (user.getIsSetPayPassword() == 1) {
            new TransactionPasswordDialog(this, this).showDialog();
        } else {
            new XPopup.Builder(this).asConfirm("提示", "您还没有设置交易密码，请先设置交易密码", "取消", "设置", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_edit",false);
                    ActivityUtils.startActivity(bundle,EditPayPwdActivity.class);
                }
            }, new OnCancelListener() {
                @Override
                public void onCancel() {}
            },false).show();
        }
    }

    @Override
    public void onPasswordInput(CharSequence payPwd) {
        KeyboardUtils.hideSoftInput(this);
        remark = payPwd.toString().trim();
        // Verification is requested only after remark holds the new password, because
        // getPayPassword returns remark.
        presenter.verifyTransferPassword();
    }

    @Override
    public String getPayPassword() {
        return remark;
    }

    @Override
    public void showWalletList(List<WalletListBean> list) {
        if(list.size()>0){
            WalletListBean bean;
            for(int i=0;i<list.size();i++) {
                // Coin codes are compared case-insensitively and the first match wins. With no
                // match, balance stays empty, as onCoinSelected left it.
                if(list.get(i).getCoinNo().toLowerCase().equals(coinType.toLowerCase())){
                    bean = list.get(i);
                    balance = list.get(i).getBalance();
                    // Example: a coinType of "USDT" matches a wallet whose coin number is "usdt";
                    // a balance of "12.5" is stored and shown as "可用：12.5".
                    binding.balanceText.setText(String.format("可用：%s", bean.getBalance()));
                    break;
                }

            }

        }
    }

    @Override
    public void showOtherUser(OtherUserBean bean) {
        ImageLoader.getInstance().load(binding.avatarImage, bean.getAvatar());
        binding.nicknameText.setText(bean.getDisplayName());
        binding.idText.setText(String.format("ID：%s", bean.getRandomId()));
        boolean isInnerUser = TextUtils.isEmpty(bean.getUserCode());
    }

    @Override
    public void showMiners(List<MinerListBean> list) {
        if(list.size() > 0){
            // The fee row is chosen by the current user's grade level. The first row with that
            // level wins, and the text is left unchanged when none matches. A rate of "0.5" shows
            // as "旷工费：0.5%", because the doubled percent sign is a literal percent in
            // String.format.
            int level = user.getUserGrade().getLevel();
            MinerListBean bean;
            for(int i=0;i<list.size();i++) {
                bean = list.get(i);
                if(level == bean.getLevel()){
                    binding.minerFeeText.setText(String.format("旷工费：%s%%",bean.getRate()));
                    return;
                }
            }
        }
    }

    @Override
    public String getInputText() {
        return  binding.inputEdit.getText().toString().trim();
    }
}
