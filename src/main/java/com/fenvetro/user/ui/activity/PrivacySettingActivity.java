/*
 * Privacy settings screen whose switches and rows are placeholders. Each switch click shows a
 * please-wait toast and forces that switch back to unchecked, so none can stay on. The personal
 * letter row opens a PersonLetterDialog built in initListeners, and its selection comes back
 * through onLetterSelected, which shows the chosen value. The pay-to-add-friend and
 * moment-permission rows only show the toast.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import com.fenvetro.user.R;
import com.fenvetro.user.ui.dialog.PersonLetterDialog;
import com.velradex.core.ui.activity.BaseActivity;

import lib.app.user.databinding.ActivityPrivacySettingBinding;

/**
 * 隐私设置
 */
public class PrivacySettingActivity extends BaseActivity<ActivityPrivacySettingBinding> implements PersonLetterDialog.OnPersonLetterListener {

    /**
     * Created in initListeners with this activity as both context and selection listener;
     * onPersonLetterClick relies on it being built by then.
     */
    private PersonLetterDialog personLetterDialog = null;

    @Override
    public void initViews() {
        super.initViews();
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.findByNicknameSwitch.setOnClickListener(this::onFindByNicknameClick);
        binding.shareNicknameSwitch.setOnClickListener(this::onShareNicknameClick);
        binding.recentMiniProgramSwitch.setOnClickListener(this::onRecentMiniProgramClick);
        binding.allowFindMeSwitch.setOnClickListener(this::onAllowFindMeClick);
        binding.findByContactsSwitch.setOnClickListener(this::onFindByContactsClick);
        binding.findByMayKnowSwitch.setOnClickListener(this::onFindByMayKnowClick);
        binding.findBySameCitySwitch.setOnClickListener(this::onFindBySameCityClick);
        binding.findByMobileSwitch.setOnClickListener(this::onFindByMobileClick);
        binding.personLetterLayout.setOnClickListener(this::onPersonLetterClick);
        binding.payToAddFriendLayout.setOnClickListener(this::onPayToAddFriendClick);
        binding.momentPermissionLayout.setOnClickListener(this::onMomentPermissionClick);

    }

    @Override
    public ActivityPrivacySettingBinding inflateBinding() {
        return ActivityPrivacySettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        personLetterDialog = new PersonLetterDialog(this, this);
    }

    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    private void onFindByNicknameClick(View v) {
        showToastRes(R.string.please_wait);
        // Unchecking right after the click undoes the toggle the switch just made, keeping it off.
        binding.findByNicknameSwitch.setChecked(false);
    }

    private void onShareNicknameClick(View v) {
        showToastRes(R.string.please_wait);
        binding.shareNicknameSwitch.setChecked(false);
    }

    private void onRecentMiniProgramClick(View v) {
        showToastRes(R.string.please_wait);
        binding.recentMiniProgramSwitch.setChecked(false);
    }

    private void onAllowFindMeClick(View v) {
        showToastRes(R.string.please_wait);
        binding.allowFindMeSwitch.setChecked(false);
    }

    private void onFindByContactsClick(View v) {
        showToastRes(R.string.please_wait);
        binding.findByContactsSwitch.setChecked(false);
    }

    private void onFindByMayKnowClick(View v) {
        showToastRes(R.string.please_wait);
        binding.findByMayKnowSwitch.setChecked(false);
    }

    private void onFindBySameCityClick(View v) {
        showToastRes(R.string.please_wait);
        binding.findBySameCitySwitch.setChecked(false);
    }

    private void onFindByMobileClick(View v) {
        showToastRes(R.string.please_wait);
        binding.findByMobileSwitch.setChecked(false);
    }

    private void onPersonLetterClick(View v) {
        // Both the dialog and the please-wait toast are shown on the same click.
        personLetterDialog.showDialog();
        showToastRes(R.string.please_wait);
    }

    private void onPayToAddFriendClick(View v) {
        showToastRes(R.string.please_wait);
    }

    private void onMomentPermissionClick(View v) {
        showToastRes(R.string.please_wait);
    }

    @Override
    public void onLetterSelected(String letterValue, String letterData) {
        // Only the display value is shown; letterData is not used on this screen.
        binding.letterText.setText(letterValue);
    }
}
