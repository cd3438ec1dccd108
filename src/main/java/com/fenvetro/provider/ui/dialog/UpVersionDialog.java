package com.fenvetro.provider.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.internal.LinkedTreeMap;
import com.fenvetro.provider.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.ui.binding.UpVersionDialogBinding;
import g.z.b.b;

public class UpVersionDialog extends CenterPopupView {
    private UpVersionDialogBinding binding;
    private LinkedTreeMap<String, String > versionMap;

    public UpVersionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void V4() {
        super.V4();
        // binding stays null until V4 runs, so no code may use it earlier. It binds x_2 directly
        // instead of going through a getViewBinding override.
        binding = UpVersionDialogBinding.bind(x_2);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_up_version;
    }

    public void showDialog() {
        new b.b_2(getContext())
                .I(Boolean.FALSE)
                .X(true)
                .N(false)
                .t(this)
                .b5();
    }
}
