/*
 * Lets the user edit a nickname: the field is prefilled from the "key_title" extra, capped by
 * LengthInputFilter at MAX_LENGTH characters, and shown with a live "n/6" counter. Saving goes to
 * NicknameEditPresenter, which reads the trimmed text through getTitleText and calls onSuccess to
 * close the screen.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.fenvetro.provider.utils.LengthInputFilter;
import com.fenvetro.user.databinding.ActivityEditNikeNameBinding;
import app.user.presenter.NicknameEditPresenter;
import app.account.view.NicknameEditView;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class EditNikeNameActivity extends BaseMvpActivity<ActivityEditNikeNameBinding, NicknameEditPresenter>
		implements NicknameEditView {

	/**
	 * Passed to LengthInputFilter as the cap; the counter strings below hard-code the same 6, so
	 * both must change together.
	 */
	private static final int MAX_LENGTH = 6; // 修改昵称最多几个字
	private String title;

	public static ViewBinding getBinding(EditNikeNameActivity activity) {
		return activity.binding;
	}

	private void onBackClick(View v) {
		finish();
	}

	private void onSubmitClick(View v) {
		presenter.saveNickname();
	}

	@Override
	public String getTitleText() {
		// Trimmed, so a field holding only spaces yields an empty string for the presenter.
		return binding.etNickname.getText().toString().trim();
	}

	@Override
	public NicknameEditPresenter createPresenter() {
		return new NicknameEditPresenter();
	}

	@Override
	public void initViews() {
		super.initViews();

		binding.ivBack.setOnClickListener(this::onBackClick);
		binding.etNickname.setFilters(new InputFilter[] {
				new LengthInputFilter(this, "昵称最多", "个字",MAX_LENGTH)
		});

		binding.etNickname.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			// Counts the raw text including spaces, so "ab " shows 3/6 while getTitleText returns
			// "ab".
			@Override
			public void afterTextChanged(Editable s) {
				((ActivityEditNikeNameBinding) getBinding(EditNikeNameActivity.this)).tvCount.setText(s.length() + "/6");
			}
		});
		binding.btnSave.setOnClickListener(this::onSubmitClick);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			title = bundle.getString("key_title");
		}


		// An absent bundle or missing key leaves title null, which TextUtils.isEmpty treats like
		// an empty string, so the counter starts at 0/6.
		if(!TextUtils.isEmpty(title)){
			binding.etNickname.setText(title);
			binding.tvCount.setText(title.length() + "/6");
		}else{
			binding.tvCount.setText("0/6");
		}

	}

	@Override
	public void onSuccess() {
		finish();
	}

	@Override
	public ActivityEditNikeNameBinding inflateBinding() {
		return ActivityEditNikeNameBinding.inflate(getLayoutInflater());
	}
}
