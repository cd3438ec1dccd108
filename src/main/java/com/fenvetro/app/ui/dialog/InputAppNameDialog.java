/*
 * Bottom popup for entering an app name. c is pre-filled, a counter against 12 goes to e, and b is
 * enabled while c has text. Clicking b checks the trimmed name locally, then calls ApiFactory
 * checkName and passes the answer to a NameCheckObserver. That observer dismisses the popup and
 * notifies the listener when the name is accepted. The package-private getListener and
 * getNameBinding give the observer that access.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import app.api2.ApiFactory;
import com.fenvetro.app.databinding.DialogInputAppNameBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseBottomPopup;
import app.ui.view.NoOpView;

import com.blankj.utilcode.util.ObjectUtils;

public class InputAppNameDialog extends BaseBottomPopup<DialogInputAppNameBinding> {

    private String appName;
    private NameEditListener listener;

    public InputAppNameDialog(@NonNull Context context, String appName) {
        super(context);
        this.appName = appName;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_input_app_name;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before the pre-fill, so setting an existing name updates both counter and
        // button at once; for example, a five-character name shows 5/12 with b enabled.
        binding.c.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.e.setText(s.length() + "/12");

                binding.b.setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // A null or empty appName leaves c empty and b in its layout state.
        if (!TextUtils.isEmpty(appName)) {
            binding.c.setText(appName);
        }
        binding.c.setSelection(binding.c.getText().length());

        binding.b.setOnClickListener(this::onCommitClick);
    }

    private void onCommitClick(View view) {
        // Trimmed before checking, so the length excludes leading and trailing spaces.
        String name = binding.c.getText().toString().trim();
        if (ObjectUtils.isEmpty(name)) {
            showToast("请输入应用名称");
            return;
        }

        // Accepted lengths run from 4 to 12 inclusive: 3 or 13 characters get a toast and stop
        // here, while 4 and 12 pass.
        if (name.length() < 4 || name.length() > 12) {
            showToast("名称长度为4-12个字符");
            return;
        }

        // The popup stays open at this point. The observer closes it on a true answer and
        // otherwise shows d.
        ApiFactory.create().checkName(name).subscribe(new NameCheckObserver(this, new NoOpView(), name));
    }

    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setOnEditAppNameListener(NameEditListener listener) {
        this.listener = listener;
    }

    NameEditListener getListener() {
        return listener;
    }

    DialogInputAppNameBinding getNameBinding() {
        return binding;
    }

    @Override
    public DialogInputAppNameBinding getViewBinding() {
        return DialogInputAppNameBinding.bind(getContentView());
    }

    public interface NameEditListener {
        /**
         * 编辑名称
         *
         * @param name 传递出的内容
         */
        void onNameEdited(String name);
    }
}
