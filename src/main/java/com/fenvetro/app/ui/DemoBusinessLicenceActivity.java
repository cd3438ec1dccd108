/*
 * Full-screen sample business licence view, started by launchDemo and closed by its close button.
 */
package com.fenvetro.app.ui;

import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.velradex.core.ui.activity.BaseActivity;

import modules.chat.app.databinding.DemoBusinessLicenceBinding;

public class DemoBusinessLicenceActivity extends BaseActivity<DemoBusinessLicenceBinding> {
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * Starts the activity by class through ActivityUtils with no extras, so callers need neither
     * an Intent nor a context.
     */
    public static void launchDemo() {
        ActivityUtils.startActivity(DemoBusinessLicenceActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.btnClose.setOnClickListener(v -> onCloseClick(v));
    }

    @Override
    public DemoBusinessLicenceBinding inflateBinding() {
        return DemoBusinessLicenceBinding.inflate(getLayoutInflater());
    }
}
