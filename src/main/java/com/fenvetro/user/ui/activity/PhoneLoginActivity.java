/*
 * Screen for logging in or binding an account by phone number and SMS code, with the work done by
 * PhoneBindPresenter through the VerifyCodeView callbacks. Each edit of the phone field is saved
 * to AccountCache, and initListeners restores it on the next launch. Sending a code needs a valid
 * phone, then a passed captcha whose ticket goes to sendSmsCode. The presenter then calls
 * startCountdown. The agreement checkbox is reported to the presenter through isEnabled.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvetro.provider.ui.dialog.CaptchaDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.umeng.socialize.UMShareAPI;

import app.helper.ClickGuard;
import com.base.core.text.SimpleTextWatcher;
import core.util.AccountCache;
import lib.app.user.databinding.ActivityPhoneLoginBinding;
import app.user.presenter.PhoneBindPresenter;
import app.account.view.VerifyCodeView;
import user.widget.AgreementSpanHelper;
import user.widget.CodeCountDownTimer;

/**
 * 手机号登录
 */
public class PhoneLoginActivity extends BaseMvpActivity<ActivityPhoneLoginBinding, PhoneBindPresenter> implements VerifyCodeView {

    /**
     * Created in initListeners; the presenter starts it through startCountdown and onDestroy
     * cancels it.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    public void initViews() {
        super.initViews();
        binding.backButton.setOnClickListener(this::onBackClick);
        //发送验证码
        binding.sendCodeText.setOnClickListener(this::onSendCodeClick);
        //输入手机号
        binding.phoneEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved on every keystroke, so the last typed number survives leaving the screen.
                AccountCache.savePhone(s.toString().trim());
            }
        });
        binding.loginButton.setOnClickListener(this::onLoginClick);
        //绑定
        binding.bindButton.setOnClickListener(this::onBindClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        AgreementSpanHelper.setAgreementText(binding.agreementText);
        // Runs 120000ms with 1000ms ticks, i.e. 120 one-second updates on the send-code text.
        countDownTimer = new CodeCountDownTimer(120000, 1000, binding.sendCodeText);
        // Setting the restored number fires the watcher, which saves the same value again. The
        // cursor is then moved to the end.
        binding.phoneEdit.setText(AccountCache.getPhone());
        binding.phoneEdit.setSelection(binding.phoneEdit.length());
        // The agreement is pre-checked unless ClickGuard reports clicks as blocked.
        if (!ClickGuard.getInstance().isClickBlocked()) {
            binding.agreementCheck.setChecked(true);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 触发验证成功
     */
    private void onCaptchaVerified(String ticket) {
        presenter.sendSmsCode(ticket);
    }

    private void onSendCodeClick(View v) {
        // The captcha is shown only after the presenter accepts the phone, and the listener hands
        // its ticket to the SMS request.
        if (presenter.checkPhoneValid()) {
            CaptchaDialog dialog = new CaptchaDialog(this);
            dialog.showDialog();
            dialog.setVerifyDialogListener(this::onCaptchaVerified);
        }
    }

    private void onLoginClick(View v) {
        presenter.login();
    }

    /**
     * 绑定手机号
     */
    private void onBindClick(View v) {
        presenter.bindPhone();
        // The keyboard is hidden after the bind request so it does not cover the result.
        KeyboardUtils.hideSoftInput(this);
    }

    @Override
    public ActivityPhoneLoginBinding inflateBinding() {
        return ActivityPhoneLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public PhoneBindPresenter createPresenter() {
        return new PhoneBindPresenter();
    }

    @Override
    public String getPhoneNumber() {
        return binding.codeEdit.getText().toString().trim();
    }

    @Override
    public void startCountdown() {
        countDownTimer.start();
    }

    @Override
    public boolean isEnabled() {
        return binding.agreementCheck.isChecked();
    }

    @Override
    public String getVerifyCode() {
        return binding.phoneEdit.getText().toString().trim();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng share SDK so third-party login or share flows launched
        // from here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the send-code view after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
