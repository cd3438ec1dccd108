package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.fenvetro.provider.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.ui.binding.UpVersionDialogBinding;

public class UpVersionDialog extends CenterPopupView {
    private UpVersionDialogBinding binding;
    private LinkedTreeMap<String, String > versionMap;

    public UpVersionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // binding stays null until onCreate runs, so no code may use it earlier. It binds contentView directly
        // instead of going through a getViewBinding override.
        binding = UpVersionDialogBinding.bind(contentView);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_up_version;
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .asCustom(this)
                .show();
    }
}
