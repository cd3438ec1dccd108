/*
 * Form that binds or updates an Alipay account, opened by route or from the account detail screen.
 * Fields prefill from an AlipayAccountBean passed under the key object, and one shared watcher
 * rechecks the submit button after any change to the four inputs. Sending a code needs the current
 * user's phone: it shows a captcha dialog and passes the entered captcha to the presenter's
 * sendSmsCode. The countdown on the send button starts only when the presenter calls
 * submitAccount. Submit calls bindAlipay, and showAlipayAccount confirms success and returns the
 * bound account with RESULT_OK.
 */
package com.fenvetro.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenvetro.provider.ui.dialog.CaptchaDialog;
import com.fenvetro.user.bean.AlipayAccountBean;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.blankj.utilcode.util.ObjectUtils;
import app.data.db.UserManager;
import com.base.core.text.SimpleTextWatcher;
import app.modules.user.databinding.BindAliPayAccountBinding;
import app.account.view.AlipayAccountView;
import app.user.presenter.AlipayBindPresenter;
import user.widget.CodeCountDownTimer;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

@Route(path = "/user_module/ACTIVITY_BIND_ALI_PAY_ACCOUNT")
public class BindAliPayAccountActivity extends BaseMvpActivity<BindAliPayAccountBinding, AlipayBindPresenter> implements AlipayAccountView {

    private CodeCountDownTimer countDownTimer;
    private AlipayAccountBean alipayAccount;
    /**
     * One watcher instance serves all four fields, so an edit to any of them rechecks every
     * condition.
     */
    private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            updateSubmitButton();
        }
    };

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivBack.setOnClickListener(this::onBackClick);
        this.binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
        this.binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        this.binding.etAccount.addTextChangedListener(textWatcher);
        this.binding.etName.addTextChangedListener(textWatcher);
        this.binding.etPhone.addTextChangedListener(textWatcher);
        this.binding.etCode.addTextChangedListener(textWatcher);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // 120 * 1000 ms in total with 1000 ms ticks, which is 120 one-second steps shown on
        // tvSendCode.
        countDownTimer = new CodeCountDownTimer(120 * 1000, 1000, binding.tvSendCode);
        this.loadAccountFromIntent();
    }

    @Override
    public String getAccountNumber() {
        return binding.etAccount.getText().toString().trim();
    }

    @Override
    public String getRealName() {
        // Returns the text of the code field under this interface name, just as getAccountType
        // returns the phone field's text.
        return binding.etCode.getText().toString().trim();
    }

    @Override
    public AlipayBindPresenter createPresenter() {
        return new AlipayBindPresenter();
    }

    @Override
    public BindAliPayAccountBinding inflateBinding() {
        return BindAliPayAccountBinding.inflate(this.getLayoutInflater());
    }

    @Override
    public void submitAccount() {
        // The countdown begins when the presenter calls this, not when the send-code button is
        // tapped.
        countDownTimer.start();
    }

    @Override
    public String getName() {
        return binding.etName.getText().toString().trim();
    }

    @Override
    public String getAccountType() {
        return binding.etPhone.getText().toString().trim();
    }

    @Override
    public void showAlipayAccount(AlipayAccountBean account) {
        // The final true hides the cancel button, so the only exit from the dialog is the confirm
        // action, which returns the account and closes the screen.
        new XPopup.Builder(this)
                .asConfirm("提示", "绑定成功", null,
                        "我知道了", new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent();
                                // The account goes back under the key object, which is the key
                                // AliPayAccountDetailActivity reads in onActivityResult.
                                intent.putExtra("object", account);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        }, null, true).show();
    }

    private void loadAccountFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.alipayAccount = (AlipayAccountBean) bundle.getSerializable("object");
            // Each field is filled only when its value is not empty, so a partial bean leaves the
            // other inputs blank. Every setText fires the shared watcher, so the button state
            // follows the prefill.
            if (ObjectUtils.isNotEmpty(this.alipayAccount)) {
                if (ObjectUtils.isNotEmpty(this.alipayAccount.getAccount())) {
                    this.binding.etAccount.setText(this.alipayAccount.getAccount());
                }
                if (ObjectUtils.isNotEmpty(this.alipayAccount.getName())) {
                    this.binding.etName.setText(this.alipayAccount.getName());
                }
                if (ObjectUtils.isNotEmpty(this.alipayAccount.getPhone())) {
                    this.binding.etPhone.setText(this.alipayAccount.getPhone());
                }
            }
        }
    }

    private void onBackClick(View view) {
        this.finish();
    }

    private void onSendCodeClick(View view) {
        // The phone comes from the current user, not from etPhone. An empty phone skips the
        // captcha without any message.
        String phone = UserManager.getInstance().getCurrentUser().getPhone();
        if (!TextUtils.isEmpty(phone)) {
            CaptchaDialog captchaDialog = new CaptchaDialog(this);
            captchaDialog.showDialog();
            captchaDialog.setVerifyDialogListener(this::submitCaptcha);

        }
    }

    private void onSubmitClick(View view) {
        presenter.bindAlipay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates the button after the screen is gone.
        // The null check covers a destroy before initListeners has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void submitCaptcha(String captcha) {
        presenter.sendSmsCode(captcha);
    }

    private void updateSubmitButton() {
        // By field: etAccount and etName must be non-blank after trimming, etPhone needs at least
        // 11 characters and etCode at least 6, neither trimmed. For example, a 10-digit phone
        // keeps the button disabled.
        boolean phone = binding.etAccount.getText().toString().trim().length() != 0;
        boolean account = binding.etName.getText().toString().trim().length() != 0;
        boolean code = binding.etPhone.length() >= 11;
        boolean name = binding.etCode.length() >= 6;
        if (!phone || !account || !code || !name) {
            binding.btnSubmit.setEnabled(false);
        } else {
            binding.btnSubmit.setEnabled(true);
        }

    }
}
