/*
 * Shows a centered consent popup tied to a string key. showIfNotAccepted opens it only when
 * AppDisclaimerManager has no record for that key. Confirming with b checked records the key, so
 * later calls skip the popup. Clicks on e and c route through ARouter to other screens. Confirming
 * with b unchecked, or pressing back, calls exitApp, which dismisses the popup and finishes the
 * top activity if it is an AppWebActivity.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogDisclaimeBinding;
import com.fenvetro.app.ui.AppWebActivity;
import app.data.db.AppDisclaimerManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseCenterPopup;

public class DisclaimeDialog extends BaseCenterPopup<DialogDisclaimeBinding> {

    /**
     * Consent record key. It stays null when the one-argument constructor is used, and that null
     * is what onConfirmClick passes to insert.
     */
    private String key;

    public DisclaimeDialog(@NonNull Context context) {
        super(context);
    }

    public DisclaimeDialog(@NonNull Context context, String key) {
        super(context);
        this.key = key;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_disclaime;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Navigates by route path only and does not dismiss, so the popup is still there when the
        // user returns.
        binding.e.setOnClickListener(view -> {
            ARouter.getInstance().build("/user_module/activity_feed_back").navigation();
        });

        binding.c.setOnClickListener(view -> {
            // Passes the page address, title and a hidden nav bar as extras. The new-task flag
            // lets the launch work even when started from a context that is not an activity.
            ARouter.getInstance().build("/provider_module/activity_web")
                    .withString("KEY_WEB_URL", "https://app.example/user_protocol.html")
                    .withString("KEY_WEB_TITLE_NAME", "用户协议")
                    .withBoolean("KEY_WEB_SHOW_NAV", false)
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
        });
        binding.d.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // Unchecked b counts as a refusal: the key is not recorded, so the next showIfNotAccepted
        // call with the same key shows the popup again.
        if (!binding.b.isChecked()) {
            showToast("请同意用户协议");

            exitApp();
            return;
        }
        // The key is recorded before dismissing, so any later showIfNotAccepted with this key
        // returns without showing anything.
        AppDisclaimerManager.getInstance().insert(key);
        dismiss();
    }

    private void exitApp() {
        dismiss();
        // Only an AppWebActivity on top is finished; any other top activity stays open and only
        // the popup goes away.
        if (com.blankj.utilcode.util.ActivityUtils.getTopActivity() instanceof AppWebActivity) {
            ((AppWebActivity) com.blankj.utilcode.util.ActivityUtils.getTopActivity()).finish();
        }
    }


    public static void showIfNotAccepted(Context context, String key) {
        if (!AppDisclaimerManager.getInstance().hasDisclaimer(key)) {
            new DisclaimeDialog(context, key).show();
        }
    }

    /**
     * asCustom attaches the builder options to this popup before the base show runs: no dismiss on
     * back, destroy on dismiss, and no shifting up for the keyboard.
     */
    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(this);
        return super.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled as a refusal through exitApp. Returning true keeps the base popup from
        // handling the key itself.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public DialogDisclaimeBinding getViewBinding() {
        return DialogDisclaimeBinding.bind(getContentView());
    }
}
