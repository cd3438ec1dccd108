/*
 * Bottom popup for editing an introduction text. It pre-fills c from the constructor value, shows
 * a live length counter against 50 in d, and enables b only while c has text. The btn_commit click
 * dismisses the popup and passes the trimmed text to the listener set through
 * setOnEditAppIntroduceListener. The listener must be set before the click to receive it.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogInputAppIntroduceBinding;
import com.base.core.text.SimpleTextWatcher;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseBottomPopup;

public class InputAppIntroduceDialog extends BaseBottomPopup<DialogInputAppIntroduceBinding> {

    public String appIntroduce;
    /**
     * May stay null; the commit click then only dismisses.
     */
    public IntroduceEditListener listener;

    public InputAppIntroduceDialog(@NonNull Context context, String appIntroduce) {
        super(context);
        this.appIntroduce = appIntroduce;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_input_app_introduce;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before the pre-fill so that setting appIntroduce also updates the counter;
        // for example, a 12-character value shows 12/50.
        binding.c.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                binding.d.setText(s.length() + "/50");
            }
        });

        // A null or empty value leaves c with its layout content.
        if (!TextUtils.isEmpty(appIntroduce)) {
            binding.c.setText(appIntroduce);
        }
        // Puts the cursor after the last character, whether or not text was pre-filled.
        binding.c.setSelection(binding.c.getText().length());

        // Added after the pre-fill, so the setText above does not reach this watcher. b keeps its
        // layout enabled state until the first user edit.
        binding.c.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);

                binding.b.setEnabled(s.length() > 0);
            }
        });

        findViewById(R.id.btn_commit).setOnClickListener(this::onCommitClick);
    }

    private void onCommitClick(View view) {
        dismiss();
        // Trimmed, so surrounding spaces are dropped and text made only of spaces arrives as an
        // empty string.
        String name = binding.c.getText().toString().trim();
        if (listener != null) {
            listener.onIntroduceEdited(name);
        }
    }

    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setOnEditAppIntroduceListener(IntroduceEditListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogInputAppIntroduceBinding getViewBinding() {
        return DialogInputAppIntroduceBinding.bind(getContentView());
    }

    public interface IntroduceEditListener {
        /**
         * 编辑介绍
         *
         * @param introduce 传递出的内容
         */
        void onIntroduceEdited(String introduce);
    }
}
