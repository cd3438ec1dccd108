/*
 * Bottom popup that offers to open the system notification settings for this app. The settings
 * button dismisses the popup, then tries the app notification settings screen and falls back to
 * the app details screen if that launch throws. The cancel button and the close image only
 * dismiss. showPopup wraps this instance in an XPopup.
 */
package com.fenvetro.chat.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.fenvetro.chat.R;
import app.chat.databinding.DialogNoticeSettingBinding;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseBottomPopup;

public class NoticeSettingDialog extends BaseBottomPopup<DialogNoticeSettingBinding> {
    public NoticeSettingDialog(@NonNull Context context) {
        super(context);
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onGoSettingsClick(View v) {
        // Dismisses before launching, so the popup is gone whether or not either intent starts.
        dismiss();
        try {
            Intent intent = new Intent();
            // The package name and uid are put under both the platform extra keys and the
            // app_package and app_uid keys, each filled from AppUtils.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", AppUtils.getAppPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", AppUtils.getAppUid());
            intent.putExtra("app_package", AppUtils.getAppPackageName());
            intent.putExtra("app_uid", AppUtils.getAppUid());
            // Any exception here, including no activity handling the action, sends control to the
            // app details fallback.
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // fall back to the app details screen when the notification settings screen can't be opened
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri fromParts = Uri.fromParts("package", AppUtils.getAppPackageName(), null);
            intent.setData(fromParts);
            getContext().startActivity(intent);
        }
    }

    private void onConfirmClick(View v) {
        dismiss();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.btnCancel.setOnClickListener(v -> onCancelClick(v));
        binding.btnSetting.setOnClickListener(v -> onGoSettingsClick(v));
        // The close image calls onConfirmClick, which, like cancel, only dismisses.
        binding.imgClose.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_notice_setting;
    }

    public void showPopup() {
        // Touching outside does not dismiss, and the popup is destroyed once it is dismissed.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    @Override
    public DialogNoticeSettingBinding getViewBinding() {
        // Binds to the content view inflated from the layout given by getImplLayoutId.
        return DialogNoticeSettingBinding.bind(getContentView());
    }
}
