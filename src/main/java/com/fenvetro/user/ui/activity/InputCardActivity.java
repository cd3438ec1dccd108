/*
 * Collects card details for binding a bank card and forwards them to SendBankSMSActivity. The card
 * type in the BankBindBean extra decides the form: a debit card ("DC") needs only the number,
 * while any other type, the empty default included, also shows and requires CVV and expiry. One
 * focus listener and one text watcher serve both the number and CVV fields: they track the focused
 * field so the right clear icon shows, and they re-check the Next button after each edit.
 * ExpiryDateListener writes the picked expiry back through the static accessors.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.base.core.text.SimpleTextWatcher;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.BankBindBean;
import com.fenvetro.user.databinding.ActivityInputCardBinding;
import com.velradex.core.ui.activity.BaseActivity;

public class InputCardActivity extends BaseActivity<ActivityInputCardBinding> {

	private static final String CREDIT_CARD_TYPE = "CC";
	private static final String DEBIT_CARD_TYPE = "DC";

	/**
	 * The static accessors give the anonymous listeners and ExpiryDateListener access to private
	 * state; every binding getter returns the same binding object.
	 */
	public static View setFocusedView(InputCardActivity activity, View focusedView) {
		activity.focusedView = focusedView;
		return focusedView;
	}

	public static ViewBinding getBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static void refreshConfirmButton(InputCardActivity activity) {
		activity.updateConfirmButton();
	}

	public static String getExpireDate(InputCardActivity activity) {
		return activity.expireDate;
	}

	public static String setExpireDate(InputCardActivity activity, String expireDate) {
		activity.expireDate = expireDate;
		return expireDate;
	}

	public static ViewBinding getExpiryBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getExpiryTextBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCardNoBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCardNoClearBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCardNoClearHideBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCvvBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCvvLengthBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCvvClearBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static ViewBinding getCvvClearHideBinding(InputCardActivity activity) {
		return activity.binding;
	}

	public static void handleInputChanged(InputCardActivity activity, CharSequence s) {
		activity.updateClearIcons(s);
	}

	/**
	 * Last field that gained focus; the text watcher is not told which field fired, so it uses
	 * this to pick the clear icon.
	 */
	private View focusedView;
	private BankBindBean bankBean;

	/**
	 * Empty until readIntentExtras sets it; any value other than DC is handled as a credit card.
	 */
	private String cardType = "";
	/**
	 * Filled by ExpiryDateListener in yy/MM form; while empty it keeps Next disabled for credit
	 * cards.
	 */
	private String expireDate = "";

	private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			// Only gaining focus updates focusedView; losing focus leaves the previous value in
			// place.
			if(hasFocus){
				setFocusedView(InputCardActivity.this, v);
			}

			if(v == ((ActivityInputCardBinding) getBinding(InputCardActivity.this)).etCardNo){
				int length = ((ActivityInputCardBinding) getCardNoBinding(InputCardActivity.this)).etCardNo.getText().length();
				// The clear icon shows only while the field has focus and holds text; leaving the
				// field hides it even if text remains.
				if(hasFocus && length > 0){
					((ActivityInputCardBinding) getCardNoClearBinding(InputCardActivity.this)).ivClearCardNo.setVisibility(View.VISIBLE);
				}else {
					((ActivityInputCardBinding) getCardNoClearHideBinding(InputCardActivity.this)).ivClearCardNo.setVisibility(View.GONE);
				}
			}else if(v == ((ActivityInputCardBinding) getCvvBinding(InputCardActivity.this)).etCvv){
				int length = ((ActivityInputCardBinding) getCvvLengthBinding(InputCardActivity.this)).etCvv.getText().length();
				if(hasFocus && length > 0){
					((ActivityInputCardBinding) getCvvClearBinding(InputCardActivity.this)).ivClearCvv.setVisibility(View.VISIBLE);
				}else {
					((ActivityInputCardBinding) getCvvClearHideBinding(InputCardActivity.this)).ivClearCvv.setVisibility(View.GONE);
				}
			}
		}
	};

	private SimpleTextWatcher textWatcher = new SimpleTextWatcher(){
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			super.onTextChanged(s, start, before, count);

			// Changes from either field land here; updateClearIcons relies on focusedView to
			// decide which icon to toggle.
			handleInputChanged(InputCardActivity.this, s);

			refreshConfirmButton(InputCardActivity.this);
		}
	};

	@Override
	public ActivityInputCardBinding inflateBinding() {
		return ActivityInputCardBinding.inflate(getLayoutInflater());
	}

	private void updateConfirmButton() {
		// The debit branch needs only a non-blank card number.
		if(cardType .equals(DEBIT_CARD_TYPE)){
			if(!TextUtils.isEmpty(binding.etCardNo.getText().toString().trim()) && binding.etCardNo.length() >= 0){
				binding.btnNext.setEnabled(true);
			}else {
				binding.btnNext.setEnabled(false);
			}
		}else { // 信用卡还需填写 CVV 和有效期
			// The credit branch also needs a non-blank CVV of at least 3 characters and a picked
			// expiry. Example: number filled, CVV "12" and a date picked leaves Next disabled;
			// typing a third CVV digit enables it.
			if(!TextUtils.isEmpty(binding.etCardNo.getText().toString().trim()) && !TextUtils.isEmpty(binding.etCvv.getText().toString().trim()) && binding.etCardNo.length() >= 0 && binding.etCvv.length() >= 3 && !TextUtils.isEmpty(expireDate)){
				binding.btnNext.setEnabled(true);
			}else {
				binding.btnNext.setEnabled(false);
			}
		}
	}

	private void updateClearIcons(CharSequence s) {
		// If focusedView is neither field, both icons keep their current state.
		if(focusedView == binding.etCardNo){
			if(s.length() > 0){
				binding.ivClearCardNo.setVisibility(View.VISIBLE);
			}else {
				binding.ivClearCardNo.setVisibility(View.GONE);
			}
		}else if(focusedView == binding.etCvv){
			if(s.length() > 0){
				binding.ivClearCvv.setVisibility(View.VISIBLE);
			}else {
				binding.ivClearCvv.setVisibility(View.GONE);
			}
		}
	}

	private void showExpiryPicker(View v) {
		// The keyboard is hidden first so it does not cover the picker.
		KeyboardUtils.hideSoftInput(this);

		TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new ExpiryDateListener(this))
				.setType(new boolean[]{true, true, false, false, false, false})
				.setCancelText("")
				.setSubmitColor(getResources().getColor(R.color.color_ff3364))
				.setTitleBgColor(getResources().getColor(R.color.color_ff3364))
				.setTitleText("有效期")
				.setTitleColor(-1)
				.setCancelColor(-1);

		timePickerBuilder.build().show();
	}

	private void readIntentExtras() {
		Bundle arguments = getIntent().getExtras();
		if (arguments != null) {
			bankBean = (BankBindBean) arguments.getSerializable("object");
			// cardType is copied from the bean here, then read by initListeners and
			// updateConfirmButton.
			cardType = bankBean.getBankCardType();
		}
	}

	private void onBackClick(View view) {
		finish();
	}

	private void onClearCardNoClick(View v) {
		// Setting empty text fires the text watcher, which re-runs the clear-icon and Next checks.
		binding.etCardNo.setText("");
	}

	private void onClearCvvClick(View v) {
		binding.etCvv.setText("");
	}

	private void onNextClick(View v) {
		Bundle bundle = new Bundle();
		// Number and CVV are taken untrimmed, unlike in the emptiness checks; for a debit card the
		// CVV and expireDate stay empty.
		bankBean.setBankCardNo(binding.etCardNo.getText().toString());
		bankBean.setCvv(binding.etCvv.getText().toString());
		bankBean.setExpireDate(expireDate);
		bundle.putSerializable("object",bankBean);
		// The same bean instance is passed on, now carrying the number, CVV and expiry.
		ActivityUtils.startActivity(bundle, SendBankSMSActivity.class);
	}

	@Override
	public void initViews() {
		super.initViews();

		binding.ivBack.setOnClickListener(this::onBackClick);
		binding.ivClearCardNo.setOnClickListener(this::onClearCardNoClick);
		binding.ivClearCvv.setOnClickListener(this::onClearCvvClick);

		binding.etCardNo.setOnFocusChangeListener(focusChangeListener);
		binding.etCvv.setOnFocusChangeListener(focusChangeListener);
		binding.etCardNo.addTextChangedListener(textWatcher);
		binding.etCvv.addTextChangedListener(textWatcher);
		binding.btnNext.setOnClickListener(this::onNextClick);
		binding.layoutExpireDate.setOnClickListener(this::showExpiryPicker);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		readIntentExtras();

		// Debit cards hide both the CVV block and the expiry row, matching the debit branch of
		// updateConfirmButton.
		if(cardType.equals(DEBIT_CARD_TYPE)){
			binding.layoutCreditCardInfo.setVisibility(View.GONE);
			binding.layoutExpireDate.setVisibility(View.GONE);
		}else {
			binding.layoutCreditCardInfo.setVisibility(View.VISIBLE);
			binding.layoutExpireDate.setVisibility(View.VISIBLE);
		}
	}
}
