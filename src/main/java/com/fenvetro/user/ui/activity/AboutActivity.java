/*
 * Shows a static about screen with a back arrow that closes it and a label with the installed
 * app's version name read through AppUtils.
 */
package com.fenvetro.user.ui.activity;

import android.view.View;

import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.AppUtils;
import app.modules.user.databinding.AboutBinding;

public class AboutActivity extends BaseActivity<AboutBinding> {

    @Override
    public void initViews() {
        super.initViews();
        this.binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // The label is built as the word Version, a space, then whatever version name AppUtils
        // reads from the package.
        this.binding.tvVersion.setText(String.format("Version %s", AppUtils.getAppVersionName()));
    }

    @Override
    public AboutBinding inflateBinding() {
        return AboutBinding.inflate(getLayoutInflater());
    }

    /**
     * Target of the ivBack method reference. Finishing removes this screen and returns to the one
     * below it.
     */
    private void onBackClick(View view){
        finish();
    }
}
