/*
 * A centered popup that shows exposure pricing text. When the popup is ready, it asks
 * ExposurePricePresenter to load the price. The MessageView callback showPriceText then writes the
 * result into the content text. The cancel text dismisses it, and showPopup keeps it from moving
 * up for the keyboard and destroys it on dismiss.
 */
package com.fenvetro.dynamic.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.dynamic.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.velradex.core.ui.dialog.BaseMvpConterPopup;

import app.dynamic.presenter.ExposurePricePresenter;
import app.dynamic.view.MessageView;
import app.ui.binding.ExposureInstructionDialogBinding;

public class DynamicExposureInstructionDialog extends BaseMvpConterPopup<ExposureInstructionDialogBinding, ExposurePricePresenter>
        implements MessageView {

    public DynamicExposureInstructionDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void showPriceText(String priceContent) {
        // Replaces the whole content text with the string supplied by the presenter.
        binding.contentText.setText(priceContent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding.cancelText.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exposure_instruction;
    }

    @Override
    public int getMaxWidth() {
        // The width is capped at 90 percent of the app width; 720 px gives (int) 648.0 = 648.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.9F);
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        // Requested after the popup is ready, so the binding exists when showPriceText writes to
        // it.
        presenter.loadExposurePrice();
    }

    @Override
    public ExposurePricePresenter getPresenter() {
        // Supplies a new presenter instance on each call.
        return new ExposurePricePresenter();
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }

    @Override
    public ExposureInstructionDialogBinding getViewBinding() {
        return ExposureInstructionDialogBinding.bind(getContentView());
    }
}
