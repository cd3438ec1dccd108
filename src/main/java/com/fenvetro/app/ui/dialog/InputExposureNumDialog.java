/*
 * Bottom popup that reads an exposure count from c, pre-filled only when the given count is
 * positive. Confirming through b requires non-blank text and a value of at least 500. It then
 * dismisses and hands the integer to the ExposureListener.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.app.databinding.DialogInputExposureNumBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseBottomPopup;

public class InputExposureNumDialog extends BaseBottomPopup<DialogInputExposureNumBinding> {

    private int exposureNum;
    private ExposureListener listener;

    public InputExposureNumDialog(@NonNull Context context, int exposureNum) {
        super(context);
        this.exposureNum = exposureNum;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_input_exposure_num;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A zero or negative count leaves c empty, and the cursor is moved to the end only when
        // text was set.
        if (exposureNum > 0) {
            binding.c.setText(String.valueOf(exposureNum));
            binding.c.setSelection(binding.c.length());
        }

        binding.b.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        submit();
    }

    private void submit() {
        // Blank or whitespace-only input stops here with a toast, before any parsing.
        if (TextUtils.isEmpty(binding.c.getText().toString().trim())) {
            showToast("请输入曝光次数");
            return;
        }
        // Parsed from the trimmed text, so " 800 " gives 800.
        int num = Integer.parseInt(binding.c.getText().toString().trim());

        // 500 is the smallest accepted value: 499 gets a toast and the popup stays open, while 500
        // passes.
        if (num < 500) {
            showToast("不能小于500");
            return;
        }

        // Dismissed before the listener runs; with no listener set, the value is dropped.
        dismiss();
        if (listener != null) {
            listener.onExposureSet(num);
        }
    }

    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setOnSetExposureListener(ExposureListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogInputExposureNumBinding getViewBinding() {
        return DialogInputExposureNumBinding.bind(getContentView());
    }

    public interface ExposureListener {
        /**
         * 设置曝光次数
         *
         * @param num 曝光次数
         */
        void onExposureSet(int num);
    }
}
