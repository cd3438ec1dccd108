/*
 * Screen where the user types the payment password and then either goes on to add a bank card or
 * unbinds one, depending on the verifyType extra. Completing the separated password field stores
 * the password and calls presenter.unbindAccount. The PageListView getters give the presenter the
 * bankId through getPageIndex and the password through getKeyword. refresh picks the next step:
 * type 1 opens AddBankActivity, and type 2 unbinds bankCardNo.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.kenny.separatededittext.SeparatedEditText;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.lchat.user.databinding.ActivityVerifyPaymentPwdBinding;
import app.user.presenter.UnbindBankPresenter;
import app.account.view.PageListView;
import com.blankj.utilcode.util.ActivityUtils;

public class VerifyPaymentPwdActivity extends BaseMvpActivity<ActivityVerifyPaymentPwdBinding, UnbindBankPresenter> implements PageListView {
    /**
     * Either 1 or 2 from the extras. Without extras it stays 0, the title keeps its layout value
     * and refresh does nothing.
     */
    private int verifyType;
    private String payPassword = "";
    private int bankId;
    private String bankCardNo;

    @Override
    public void initViews() {
        super.initViews();

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.passwordInput.setTextChangedListener(new SeparatedEditText.TextChangedListener() {
            @Override
            public void textCompleted(CharSequence chars) {
                payPassword = chars.toString().trim();
                // payPassword is set before the presenter call, so getKeyword returns the
                // completed password.
                presenter.unbindAccount();
                KeyboardUtils.hideSoftInput(getWindow());
            }

            @Override
            public void textChanged(CharSequence chars) {

            }
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();

        readExtras();

        if (verifyType == 1) {
            binding.titleText.setText("验证支付密码");
        } else if (verifyType == 2) {
            binding.titleText.setText("解除银行卡");
        }
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            verifyType = extras.getInt("verifyType");
            bankId = extras.getInt("bankId");
            bankCardNo = extras.getString("bankCardNo");
        }
    }

    @Override
    public UnbindBankPresenter createPresenter() {
        return new UnbindBankPresenter();
    }

    @Override
    public ActivityVerifyPaymentPwdBinding inflateBinding() {
        return ActivityVerifyPaymentPwdBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public int getPageIndex() {
        return bankId;
    }

    @Override
    public String getKeyword() {
        return payPassword;
    }

    @Override
    public void refresh() {
        if (verifyType == 1) {
            ActivityUtils.startActivity(AddBankActivity.class);
        } else if (verifyType == 2) {
            presenter.unbindBank(bankCardNo);
        }
    }
}
