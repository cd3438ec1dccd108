/*
 * Shows a web page in a routed screen whose title and address come from the launching intent.
 * initListeners sets a light status bar on a white colour, puts the title extra in the header and
 * hands the URL extra to the base class's initAgentWeb, which loads it into the web container. The
 * close button finishes the activity.
 */
package com.fenvetro.provider.ui;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.velradex.core.R;
import com.velradex.core.ui.activity.BaseWebViewActivity;

import app.ui.binding.WebActivityBinding;
import app.shared.provider.presenter.WebPresenter;
import app.shared.provider.presenter.view.WebActivityView;

@Route(path = "/provider_module/activity_web")
public class ComWebActivity extends BaseWebViewActivity<WebActivityBinding, WebPresenter> implements WebActivityView {

    @Override
    public void initViews() {
        // Runs the base setup before attaching the close handler, so the base class's view
        // initialisation is kept.
        super.initViews();

        viewBinding.closeButton.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void initListeners() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.nav_bar_color_white));

        Intent intent = getIntent();
        // With no intent, the title stays as laid out and initAgentWeb is never called, so no page
        // is loaded.
        if (intent != null) {
            String titleName = intent.getStringExtra("KEY_WEB_TITLE_NAME");
            viewBinding.titleText.setText(titleName);

            String url = intent.getStringExtra("KEY_WEB_URL");
            initAgentWeb(viewBinding.webControlLayout, url);
        }
    }

    @Override
    public boolean isSkinEnabled() {
        // Returning false opts this screen out of skinning.
        return false;
    }

    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    public WebActivityBinding inflateBinding() {
        return WebActivityBinding.inflate(getLayoutInflater());
    }

    private void onCloseClick(View v) {
        finish();
    }
}
