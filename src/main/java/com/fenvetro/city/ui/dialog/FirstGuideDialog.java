/*
 * Shows a centered guide popup backed by a presenter. On creation it wires the guide click and
 * asks the presenter to load the maximum reward rate. The presenter answers through
 * showPasswordError, whose message text goes into binding.c, and the guide click opens
 * ReleaseRedPacketActivity and dismisses the popup.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.city.R;
import com.fenvetro.city.ui.activity.ReleaseRedPacketActivity;
import com.velradex.core.ui.dialog.BaseMvpConterPopup;

import app.city.redpacket.RedPacketConfigPresenter;
import app.city.redpacket.view.PasswordErrorView;
import app.main.city.binding.FirstGuideBinding;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;

public class FirstGuideDialog extends BaseMvpConterPopup<FirstGuideBinding, RedPacketConfigPresenter> implements PasswordErrorView {

    public FirstGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.b.setOnClickListener(this::onGuideClick);
        presenter.loadMaxRewardRate();
    }

    private void onGuideClick(View view) {
        ActivityUtils.startActivity(ReleaseRedPacketActivity.class);
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first_guide;
    }

    @Override
    public void showPasswordError(String msg) {
        binding.c.setText(msg);
    }

    public void showDialog() {
        // It has no shadow behind it and is destroyed on dismiss. Back press and outside-touch
        // behaviour are not changed here.
        new XPopup.Builder(getContext()).hasShadowBg(false).isDestroyOnDismiss(true).asCustom(this).show();
    }

    @Override
    public RedPacketConfigPresenter getPresenter() {
        // Each call builds a new presenter instance.
        return new RedPacketConfigPresenter();
    }

    @Override
    public FirstGuideBinding getViewBinding() {
        return FirstGuideBinding.bind(getContentView());
    }
}
