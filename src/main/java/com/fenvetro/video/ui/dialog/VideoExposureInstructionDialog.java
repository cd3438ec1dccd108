/*
 * Centered popup that shows explanatory text for one exposure type, using the presenter. The type
 * is fixed at construction. When the popup is ready it asks the presenter for
 * loadExposurePrice(exposureType). The presenter answers through showText, which fills
 * contentText. The cancel text dismisses the popup. Its width is capped at 90% of the app width.
 */
package com.fenvetro.video.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.video.R;
import com.velradex.core.ui.dialog.BaseMvpConterPopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import app.ui.binding.ExposureInstructionDialogBinding;
import app.video.contract.ExposurePriceView;
import app.video.presenter.ExposurePricePresenter;

/**
 * desc   : 视频曝光说明弹框
 */

public class VideoExposureInstructionDialog extends BaseMvpConterPopup<ExposureInstructionDialogBinding, ExposurePricePresenter> implements ExposurePriceView {
    /**
     * Passed unchanged to the presenter when the popup becomes ready.
     */
    private int exposureType;

    public VideoExposureInstructionDialog(@NonNull Context context, int exposureType) {
        super(context);
        this.exposureType = exposureType;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void showText(String text) {
        // Called by the presenter with the loaded text and shown as given.
        binding.contentText.setText(text);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.cancelText.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exposure_instruction;
    }

    @Override
    public ExposurePricePresenter getPresenter() {
        // Returns a new presenter on each call.
        return new ExposurePricePresenter();
    }

    @Override
    public ExposureInstructionDialogBinding getViewBinding() {
        return ExposureInstructionDialogBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // Example: a 1080 px app width allows at most 972 px.
        return (int) (XPopupUtils.getAppWidth(getContext()) * 0.9f);
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        // The request goes out only when the popup is ready, so each display fetches text for
        // exposureType.
        presenter.loadExposurePrice(exposureType);
    }

    public void showDialog() {
        // moveUpToKeyboard(FALSE) keeps the popup in place if a keyboard appears.
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .asCustom(this)
                .show();
    }
}
