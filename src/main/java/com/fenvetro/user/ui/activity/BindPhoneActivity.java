/*
 * Screen where a phone number is entered, an SMS code is requested behind a captcha, and the bind
 * or login request is sent through LoginPresenter. The activity is the presenter's FormDataView.
 * The presenter pulls values through getPhone, getPassword, getCode, isChecked and getFormParams,
 * and calls submit to start the resend countdown. initData keeps the serialized wx_map extra that
 * getFormParams returns, and asks OpenInstall for install data to prefill the e field. Text in f
 * is written to AccountCache on each change and restored into f by initListeners.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvetro.provider.ui.dialog.CaptchaDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import app.helper.ClickGuard;
import com.base.core.text.SimpleTextWatcher;
import core.util.AccountCache;
import app.binding2.BindPhoneBinding;
import app.user.presenter.LoginPresenter;
import app.account.view.FormDataView;
import user.widget.AgreementSpanHelper;
import user.widget.CodeCountDownTimer;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;

import java.util.HashMap;

public class BindPhoneActivity extends BaseMvpActivity<BindPhoneBinding, LoginPresenter> implements FormDataView {
    private HashMap wxMap;
    private CodeCountDownTimer countDownTimer;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Opens the captcha only when the presenter accepts the phone. The SMS request is sent from
     * the captcha callback with its verify secret, so no code is requested before the captcha is
     * passed.
     */
    private void onSendCodeClick(View view) {
        if (presenter.checkPhoneValid()) {
            CaptchaDialog captchaDialog = new CaptchaDialog(this);
            captchaDialog.showDialog();
            captchaDialog.setVerifyDialogListener(verifySecret -> onCaptchaVerified(verifySecret));
        }
    }

    private void onCaptchaVerified(String str) {
        presenter.sendSmsCode(str);
    }

    /**
     * The presenter reads every form value through the FormDataView getters. The keyboard is
     * hidden after the request has been started.
     */
    private void onBindClick(View view) {
        presenter.loginByPhone();
        KeyboardUtils.hideSoftInput(this);
    }


    @Override
    public void initViews() {
        super.initViews();
        binding.b.setOnClickListener(view -> onBackClick(view));
        binding.i.setOnClickListener(view -> onSendCodeClick(view));
        // Each keystroke writes the trimmed text to AccountCache, so the last value outlives this
        // screen and is put back into f by initListeners.
        binding.f.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccountCache.savePhone(s.toString().trim());
            }
        });
        binding.c.setOnClickListener(v -> {
            onBindClick(v);
        });
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImmersionBar.with(this)
                .statusBarDarkFont(true).init();
        AgreementSpanHelper.setAgreementText(binding.h);
        // Countdown of 120000 ms (2 × 60 × 1000) ticking every 1000 ms, bound to the i view. It is
        // created here but only started by submit.
        countDownTimer = new CodeCountDownTimer(2 * 60 * 1000, 1000, binding.i);
        // Setting the cached text fires the watcher added in initViews, which saves the same value
        // back. The cursor is then moved to the end of the text.
        binding.f.setText(AccountCache.getPhone());
        binding.f.setSelection(binding.f.length());
        // The d checkbox starts checked unless ClickGuard reports clicks as blocked. isChecked
        // hands its state to the presenter.
        if (!ClickGuard.getInstance().isClickBlocked()) {
            binding.d.setChecked(true);
        }
    }

    @Override
    public String getPhone() {
        return binding.g.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return binding.f.getText().toString().trim();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public BindPhoneBinding inflateBinding() {
        return BindPhoneBinding.inflate(getLayoutInflater());
    }

    /**
     * Called by the presenter after a code request, and starts the 120-second countdown on the i
     * view.
     */
    @Override
    public void submit() {
        countDownTimer.start();
    }

    @Override
    public boolean isChecked() {
        return binding.d.isChecked();
    }

    @Override
    public String getCode() {
        return binding.e.getText().toString().trim();
    }

    @Override
    public HashMap getFormParams() {
        return wxMap;
    }

    /**
     * Cancels the countdown so its ticks no longer update the view once the screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    public void initData() {
        super.initData();
        if (getIntent() == null) {
            finish();
        }
        // Null when the extra is absent. getFormParams hands it on as it is.
        wxMap = (HashMap) getIntent().getSerializableExtra("wx_map");
        // Prefill the invite code from the install parameters.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                try {
                    // Any exception from parsing or from setText is printed and dropped, so e
                    // keeps its current text. A missing invitCode key gives null, which the text
                    // view shows as empty.
                    JSONObject jsonObject = JSON.parseObject(appData.getData());
                    String invitationCode = jsonObject.getString("invitCode");
                    binding.e.setText(invitationCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
