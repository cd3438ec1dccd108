/*
 * Collects the mobile number and SMS code needed to finish binding a bank card, using the
 * BankBindBean passed under "object" by the previous step. Sending a code takes a non-empty phone
 * and a passed captcha before the presenter requests the SMS. The presenter calls bindBank to
 * start the 60-second countdown on the send button, and it reads the bean through getBankBindInfo.
 * Success opens MyBankActivity.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.fenvetro.provider.ui.dialog.CaptchaDialog;
import com.fenvetro.user.bean.BankBindBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.main.user.databinding.SendBankSMSBinding;
import app.user.presenter.BankSignPresenter;
import app.account.view.BankBindView;
import user.widget.CodeCountDownTimer;
import com.blankj.utilcode.util.ActivityUtils;

public class SendBankSMSActivity extends BaseMvpActivity<SendBankSMSBinding, BankSignPresenter> implements BankBindView {

    private CodeCountDownTimer countDownTimer;
    private BankBindBean bankBindInfo;

    @Override
    public void initViews() {
        super.initViews();

        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        binding.btnSubmit.setOnClickListener(this::onSubmitCodeClick);
        binding.btnResend.setOnClickListener(this::onResendClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The 60-second countdown ticks every second on the send-code view. It is created here but
        // only started when the presenter calls bindBank.
        countDownTimer = new CodeCountDownTimer(60 * 1000, 1000, binding.tvSendCode);
        readIntentBankInfo();
    }

    // read bank info pass from previous step
    private void readIntentBankInfo() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bankBindInfo = (BankBindBean) bundle.getSerializable("object");
        }
    }

    @Override
    public SendBankSMSBinding inflateBinding() {
        return SendBankSMSBinding.inflate(getLayoutInflater());
    }

    @Override
    public BankSignPresenter createPresenter() {
        return new BankSignPresenter();
    }

    private void onBackClick(View v) {
        finish();
    }

    // 发送验证码
    private void onSendCodeClick(View v) {
        String phoneNumStr = binding.etPhone.getText().toString();
        // An empty phone field does nothing, with no message. Only a non-empty value opens the
        // captcha.
        if (!TextUtils.isEmpty(phoneNumStr)) {
            CaptchaDialog verifyDialog = new CaptchaDialog(this);
            verifyDialog.showDialog();
            verifyDialog.setVerifyDialogListener(this::onCaptchaVerified);
        }
    }

    // 验证码校验成功
    private void onCaptchaVerified(String randomStr) {
        // The captcha's returned string is not passed on. Passing the captcha just triggers the
        // SMS request.
        presenter.loadBankSms();
    }

    // submit the code of typed from the user
    private void onSubmitCodeClick(View v) {
        String codeStr = binding.etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(codeStr)) {
            // A blank or whitespace-only code is ignored. Otherwise the trimmed code goes to the
            // presenter.
            presenter.signBank(codeStr);
        }
    }

    private void onResendClick(View v) {
        presenter.signBankWithCode();
    }

    @Override
    public void bindBank() {
        countDownTimer.start();
    }

    @Override
    public void showBankBindSuccess() {
        ActivityUtils.startActivity(MyBankActivity.class);
    }

    @Override
    public BankBindBean getBankBindInfo() {
        // Writes the field's current phone text into the bean on every call, so the presenter
        // always gets the number as it is now.
        bankBindInfo.setMobileNo(binding.etPhone.getText().toString());
        return bankBindInfo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops countdown ticks from reaching the view after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
