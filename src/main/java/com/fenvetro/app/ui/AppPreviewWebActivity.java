/*
 * Web page screen built on BaseWebViewActivity: it supplies the view binding and a WebPresenter.
 * In initListeners it wires the back button and configures the top bar and web view from the
 * launching Intent.
 */
package com.fenvetro.app.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velradex.core.ui.activity.BaseWebViewActivity;

import app.binding.edit.AppPreviewWebBinding;
import app.shared.provider.presenter.WebPresenter;
import app.shared.provider.presenter.view.WebActivityView;

/**
 * Plain preview of a web page: KEY_WEB_URL is loaded, KEY_WEB_TITLE_NAME is the title and
 * KEY_WEB_SHOW_NAV (default true) shows the top bar.
 */
@Route(path = "/application_module/activityweb__app_preview")
public class AppPreviewWebActivity extends BaseWebViewActivity<AppPreviewWebBinding, WebPresenter> implements WebActivityView {

    @Override
    public void initListeners() {
        // Base listeners are set up first, then this screen's own.
        super.initListeners();
        binding.btnBack.setOnClickListener(this::onBackClick);
        Intent intent = getIntent();
        // With no Intent nothing is loaded and the title stays unset; an absent string extra reads
        // as null.
        if (intent != null) {
            binding.topBarLayout.setTitle(intent.getStringExtra("KEY_WEB_TITLE_NAME"));
            binding.topBarLayout.setVisibility(intent.getBooleanExtra("KEY_WEB_SHOW_NAV", true) ? View.VISIBLE : View.GONE);
            initAgentWeb(binding.layoutWebControl, intent.getStringExtra("KEY_WEB_URL"));
        }
    }

    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    public AppPreviewWebBinding inflateBinding() {
        return AppPreviewWebBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }
}
