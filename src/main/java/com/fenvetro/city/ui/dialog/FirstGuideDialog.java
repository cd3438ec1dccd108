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
import g.g.a.c.a;
import g.z.b.b;

/**
 * Guide popup with one button, which starts ReleaseRedPacketActivity. It also shows a text
 * reported by the presenter.
 */
public class FirstGuideDialog extends BaseMvpConterPopup<FirstGuideBinding, RedPacketConfigPresenter> implements PasswordErrorView {

    public FirstGuideDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void V4() {
        super.V4();
        binding.b.setOnClickListener(this::onGuideClick);
        presenter.loadMaxRewardRate();
    }

    private void onGuideClick(View view) {
        a.startActivity(ReleaseRedPacketActivity.class);
        H4();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_first_guide;
    }

    /**
     * Any text the presenter reports through this callback is shown in binding.c.
     */
    @Override
    public void showPasswordError(String msg) {
        binding.c.setText(msg);
    }

    public void show() {
        new b.b_2(getContext()).e0(false).X(true).t(this).b5();
    }

    @Override
    public RedPacketConfigPresenter getPresenter() {
        // Each call builds a new presenter, so nothing is shared between calls.
        return new RedPacketConfigPresenter();
    }

    @Override
    public FirstGuideBinding getViewBinding() {
        return FirstGuideBinding.a(getContentView());
    }
}
