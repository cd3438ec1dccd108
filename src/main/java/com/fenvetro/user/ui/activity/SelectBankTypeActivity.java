/*
 * Lets the user pick debit or credit for the bank passed in the intent under "object". The user
 * must accept the agreement, and then the choice goes to InputCardActivity. The CanBindBank read
 * in initListeners fills the icons and later supplies the bank fields. The tap handlers only
 * change bankCardType and the tick icons until Next copies everything into a new BankBindBean.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.BankBindBean;
import com.fenvetro.user.bean.CanBindBank;
import com.velradex.core.ui.activity.BaseActivity;

import app.ui.image.ImageLoader;
import app.main.user.databinding.SelectBankTypeBinding;
import user.widget.AgreementSpanHelper;
import com.blankj.utilcode.util.ActivityUtils;

public class SelectBankTypeActivity extends BaseActivity<SelectBankTypeBinding> {

    private static final String DEBIT_CARD_TYPE = "DC";// 储蓄卡
    private static final String CREDIT_CARD_TYPE = "CC";// 信用卡

    private CanBindBank canBindBank;
    /**
     * Defaults to debit, so pressing Next without tapping either card sends "DC".
     */
    private String bankCardType = DEBIT_CARD_TYPE;

    @Override
    public void initViews() {
        super.initViews();
        binding.tvUserAgreement.setOnClickListener(v -> AgreementSpanHelper.openUserProtocol());
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.layoutDebitCard.setOnClickListener(this::onDebitSelected);
        binding.layoutCreditCard.setOnClickListener(this::onCreditSelected);
        binding.btnNext.setOnClickListener(this::onNextClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        loadBankIcon();
    }

    private void loadBankIcon() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, canBindBank stays null, and Next then does nothing even when the
            // agreement is checked.
            canBindBank = (CanBindBank) bundle.getSerializable("object");
            String bankIcon = canBindBank.getBankIcon();
            if (!TextUtils.isEmpty(bankIcon)) {
                // Both card rows show the same bank icon. An empty icon string leaves the layout's
                // default images.
                ImageLoader.getInstance().load(binding.ivDebitBankIcon, bankIcon);
                ImageLoader.getInstance().load(binding.ivCreditBankIcon, bankIcon);
            }
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onDebitSelected(View v) {
        // The two rows act as a radio pair: each tap ticks one icon, clears the other and records
        // the matching type code.
        binding.ivDebitSelect.setImageResource(R.mipmap.ic_bank_select2);
        binding.ivCreditSelect.setImageResource(R.mipmap.ic_bank_unselect2);
        bankCardType = DEBIT_CARD_TYPE;
    }

    private void onCreditSelected(View v) {
        binding.ivDebitSelect.setImageResource(R.mipmap.ic_bank_unselect2);
        binding.ivCreditSelect.setImageResource(R.mipmap.ic_bank_select2);
        bankCardType = CREDIT_CARD_TYPE;
    }

    private void onNextClick(View v) {
        boolean isAgreed = binding.cbAgreement.isChecked();
        if (isAgreed) {
            // 跳转绑定银行卡页面
            if (canBindBank != null) {
                Bundle bundle = new Bundle();
                BankBindBean bankBindInfo = new BankBindBean();
                // Only these five fields are copied. The card number and mobile number are filled
                // in by later screens.
                bankBindInfo.setBankName(canBindBank.getBankName());
                bankBindInfo.setBankCardType(bankCardType);
                bankBindInfo.setBankCode(canBindBank.getBankCode());
                bankBindInfo.setIdNo(canBindBank.getIdNo());
                bankBindInfo.setPayerName(canBindBank.getPayerName());
                bundle.putSerializable("object", bankBindInfo);
                ActivityUtils.startActivity(bundle, InputCardActivity.class);
            }
        } else {
            ToastUtils.showShort("请阅读并同意用户协议");
        }
    }

    @Override
    public SelectBankTypeBinding inflateBinding() {
        return SelectBankTypeBinding.inflate(getLayoutInflater());
    }
}
