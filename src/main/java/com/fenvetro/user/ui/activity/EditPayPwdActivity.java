/*
 * Collects a new pay password, its confirmation and an SMS code, and enables submit only when all
 * three are long enough. PayPasswordPresenter drives the work: it reads the fields through
 * getPassword, getConfirmPassword, getCode and isEditMode, receives the captcha token for sending
 * a code, and calls back startCountdown and onPayPasswordSaved. The countdown timer is created in
 * initListeners and cancelled in onDestroy so it stops ticking when the screen goes away.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.data.db.UserManager;
import com.base.core.text.SimpleTextWatcher;
import com.fenvetro.provider.ui.dialog.CaptchaDialog;
import com.fenvetro.user.databinding.ActivityEditPayPwdBinding;
import app.user.presenter.PayPasswordPresenter;
import app.account.view.PayPasswordView;
import user.widget.CodeCountDownTimer;
import com.velradex.core.ui.activity.BaseMvpActivity;

/**
 * Serves both setting and changing the pay password. The "is_edit" extra picks the mode, and the
 * presenter reads it through isEditMode.
 */
@Route(path = "/user_module/activity_edit_pay_pwd")
public class EditPayPwdActivity extends BaseMvpActivity<ActivityEditPayPwdBinding, PayPasswordPresenter>
		implements PayPasswordView {

	/**
	 * Minimum length for all three fields, the verification code included.
	 */
	public static final int MAX_PASSWORD_LENGTH = 6;

	@Override
	public PayPasswordPresenter createPresenter() {
		return new PayPasswordPresenter();
	}

	@Override
	public ActivityEditPayPwdBinding inflateBinding() {
		return ActivityEditPayPwdBinding.inflate(getLayoutInflater());
	}

	/**
	 * Stays false when no extras arrive, so the screen then reports set mode rather than change
	 * mode.
	 */
	private boolean isEdit;			// 标示页面的设置交易密码 和 修改交易密码的 标识
	private CodeCountDownTimer countDownTimer;

	public static ViewBinding getBindingForNewPwdShow(EditPayPwdActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getBindingForNewPwdHide(EditPayPwdActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getBindingForConfirmPwdShow(EditPayPwdActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getBindingForConfirmPwdHide(EditPayPwdActivity activity) {
		return activity.binding;
	}

	public static void notifyPwdChanged(EditPayPwdActivity activity) {
		activity.updateSubmitEnabled();
	}

	/**
	 * One watcher is shared by the password, confirmation and code fields, so an edit in any of
	 * them re-runs the enable check.
	 */
	private SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			super.onTextChanged(s, start, before, count);
			notifyPwdChanged(EditPayPwdActivity.this);
		}
	};

	private void updateSubmitEnabled() {
		// Only lengths are compared, not whether the two passwords match. Example: a 6-character
		// password, a 6-character confirmation and a 4-digit code keep submit disabled until the
		// code reaches 6.
		if (
				binding.etPwd.length() >= MAX_PASSWORD_LENGTH &&
				binding.etConfirmPwd.length() >= MAX_PASSWORD_LENGTH &&
				binding.etCode.length() >= MAX_PASSWORD_LENGTH
		) {
			binding.btnSubmit.setEnabled(true);
		} else {
			binding.btnSubmit.setEnabled(false);
		}
	}

	private void onBackClick(View view) {
		finish();
	}

	private void requestVerifyCode(String captchaToken) {
		presenter.sendVerifyCode(captchaToken);
	}

	private void onSendCodeClick(View view) {
		// When the current user has no phone number, the click does nothing and no captcha
		// appears.
		if(!TextUtils.isEmpty(UserManager.getInstance().getCurrentUser().getPhone())){
			CaptchaDialog captchaDialog = new CaptchaDialog(this);
			captchaDialog.showDialog();
			// The token the captcha dialog delivers is forwarded unchanged to the presenter's
			// sendVerifyCode.
			captchaDialog.setVerifyDialogListener(token -> requestVerifyCode(token));
		}
	}

	/**
	 * Bound to the submit button; the presenter gathers the input itself through the view getters.
	 */
	private void onHelpClick(View view) {
		presenter.setPayPassword();
	}

	@Override
	public boolean isEditMode() {
		return isEdit;
	}

	@Override
	public void onPayPasswordSaved() {
		finish();
	}

	@Override
	public void initViews() {
		super.initViews();

		binding.ivBack.setOnClickListener(this::onBackClick);
		binding.tvSendCode.setOnClickListener(this::onSendCodeClick);
		binding.btnSubmit.setOnClickListener(this::onHelpClick);


		// Toggling swaps between plain and masked display of the new password; the text itself is
		// untouched.
		binding.cbShowPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					((ActivityEditPayPwdBinding) getBindingForNewPwdShow(EditPayPwdActivity.this)).etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					((ActivityEditPayPwdBinding) getBindingForNewPwdHide(EditPayPwdActivity.this)).etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});

		// Same show/hide toggle, applied to the confirmation field.
		binding.cbShowConfirmPwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					((ActivityEditPayPwdBinding) getBindingForConfirmPwdShow(EditPayPwdActivity.this)).etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				} else {
					((ActivityEditPayPwdBinding) getBindingForConfirmPwdHide(EditPayPwdActivity.this)).etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
				}
			}
		});

		binding.etPwd.addTextChangedListener(textWatcher);
		binding.etConfirmPwd.addTextChangedListener(textWatcher);
		binding.etCode.addTextChangedListener(textWatcher);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		// 120000 ms in 1000 ms ticks gives a two-minute countdown on tvSendCode. It is created
		// here and started only by startCountdown().
		countDownTimer = new CodeCountDownTimer(120000L, 1000L, binding.tvSendCode);
	}

	@Override
	public void initData() {
		super.initData();

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			// getBoolean gives false for a missing key; the title is replaced only when a bundle
			// exists, otherwise the layout's own title stays.
			isEdit = bundle.getBoolean("is_edit");
			binding.tvTitle.setText(isEdit ? "修改交易密码" : "设置交易密码");
		}
	}

	@Override
	public String getPassword() {
		// Trimmed, so leading or trailing spaces do not count toward the password the presenter
		// sees.
		return binding.etPwd.getText().toString().trim();
	}

	@Override
	public String getConfirmPassword(){
		return binding.etConfirmPwd.getText().toString().trim();
	}

	@Override
	public String getCode() {
		return binding.etCode.getText().toString().trim();
	}

	@Override
	public void startCountdown(){
		// Relies on countDownTimer having been created in initListeners; each call starts the
		// two-minute countdown on tvSendCode.
		countDownTimer.start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guards against onDestroy running before the timer was created.
		if(countDownTimer != null){
			countDownTimer.cancel();
		}
	}
}
