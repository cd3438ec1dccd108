/*
 * Editor for the profile description, opened with the current text under key_title. The b field is
 * capped at MAX_INTRO_LENGTH by LengthInputFilter, and d shows the count as length/50 after each
 * change. The presenter reads the text through getPasswordText and calls onSuccess after saving,
 * which closes the screen. Leaving with changed, non-empty text asks whether to save, where one
 * button finishes and the other saves.
 */
package com.fenvetro.user.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.fenvetro.provider.ui.dialog.AgilityDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import com.fenvetro.provider.utils.LengthInputFilter;
import app.binding2.EditIntroBinding;
import app.user.presenter.IntroEditPresenter;
import app.account.view.PasswordInputView;

public class EditIntroActivity extends BaseMvpActivity<EditIntroBinding, IntroEditPresenter> implements PasswordInputView {

    /**
     * Baseline for the unsaved-change check in onBackPressed. It is replaced by the key_title
     * extra when extras exist.
     */
    private String originalIntro = "";
    private static final int MAX_INTRO_LENGTH = 50;


    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Saves through the presenter, the same as onSaveClick.
     */
    private void onClearClick(View view) {
        presenter.saveDescription();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        presenter.saveDescription();
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.c.setOnClickListener(view -> onBackClick(view));
        binding.b.setFilters(new InputFilter[]{new LengthInputFilter(this, "简介最多", "个字", MAX_INTRO_LENGTH)});
        binding.b.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the untrimmed length, so 12 typed characters show "12/50".
                binding.d.setText(s.length() + "/" + EditIntroActivity.MAX_INTRO_LENGTH);
            }
        });
        binding.e.setOnClickListener(view -> onClearClick(view));

    }

    @Override
    public void initListeners() {
        super.initListeners();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            originalIntro = bundle.getString("key_title");
        }
        if (!TextUtils.isEmpty(originalIntro)) {
            binding.b.setText(originalIntro);
            // The "/50" and "0/50" literals match MAX_INTRO_LENGTH and must change together with
            // it.
            binding.d.setText(originalIntro.length() + "/50");
        } else {
            binding.d.setText("0/50");
        }
    }

    @Override
    public String getPasswordText() {
        return binding.b.getText().toString().trim();
    }

    @Override
    public void onSuccess() {
        finish();
    }

    @Override
    public IntroEditPresenter createPresenter() {
        return new IntroEditPresenter();
    }

    @Override
    public EditIntroBinding inflateBinding() {
        return EditIntroBinding.inflate(getLayoutInflater());
    }

    /**
     * The dialog appears only when b is non-empty and its trimmed text differs from originalIntro,
     * so a field cleared to nothing exits without asking. Confirm (放弃) finishes without saving.
     * Cancel (保存) saves, and the screen then closes in onSuccess.
     */
    @Override
    public void onBackPressed() {
        // Ask before leaving with unsaved changes.
        if (binding.b.length() > 0 && !getPasswordText().equals(originalIntro)) {
            new AgilityDialog.Builder()
                    .setTitle("提示")
                    .setMessage("是否保存修改？")
                    .setConfirmText("放弃")
                    .setCancelText("保存")
                    .setConfirmListener(v -> {
                        onCloseClick(v);
                    })
                    .setCancelListener(v -> {
                        onSaveClick(v);
                    })
                    .build(this).showDialog();
        } else {
            finish();
        }
    }
}
