/*
 * Lets the user turn night mode on or off through ThemeUtils and marks the active choice. Each
 * button calls ThemeUtils and then refreshNightModeViews, which reads isNightMode back, so the
 * marks follow the stored state rather than the button pressed. initListeners runs the same
 * refresh once so the marks are right when the screen opens.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import com.velradex.core.ui.activity.BaseActivity;

import app.helper.ThemeUtils;
import com.app.user.databinding.ActivityNightModeBinding;

public class NightModeActivity
        extends BaseActivity<ActivityNightModeBinding> {

    private void onBackClick(View view) {
        finish();
    }

    private void onNightModeOnClick(View view) {
        ThemeUtils.enableNightMode();
        refreshNightModeViews();
    }

    private void onNightModeOffClick(View view) {
        ThemeUtils.disableNightMode();
        refreshNightModeViews();
    }

    private void refreshNightModeViews() {
        // Both visibilities come from the same isNightMode call result, so exactly one of the two
        // marks is visible.
        binding.ivDayModeChecked.setVisibility(ThemeUtils.isNightMode() ? View.GONE : View.VISIBLE);
        binding.ivNightModeChecked.setVisibility(ThemeUtils.isNightMode() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnNightModeOn.setOnClickListener(this::onNightModeOnClick);
        binding.btnNightModeOff.setOnClickListener(this::onNightModeOffClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        refreshNightModeViews();
    }

    @Override
    public ActivityNightModeBinding inflateBinding() {
        return ActivityNightModeBinding.inflate(getLayoutInflater());
    }
}
