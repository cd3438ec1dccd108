/*
 * Centered popup that explains exposure for one application type, fetching its text from the
 * server each time it is created. onCreate wires the cancel text to dismiss and subscribes to
 * getAppExposurePrice. The response handler scans the returned entries for the one whose
 * application type equals the constructor's value and puts its description in contentText. The
 * popup is limited to 90% of the app width, and the back key does not close it.
 */
package com.fenvetro.app.ui.dialog;

import com.lxj.xpopup.core.BasePopupView;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.fenvetro.app.R;
import com.fenvetro.app.bean.AppExposurePriceBean;
import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.view.NoOpView;
import app.api2.ApiFactory;
import app.ui.binding.ExposureInstructionDialogBinding;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.util.XPopupUtils;

public class AppExposureInstructionDialog extends BaseCenterPopup<ExposureInstructionDialogBinding> {
    private int applicationType;

    public AppExposureInstructionDialog(@NonNull Context context, int applicationType) {
        super(context);
        this.applicationType = applicationType;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.cancelText.setOnClickListener(this::onCloseClick);
        ApiFactory.create().getAppExposurePrice().subscribe(new ErrorHandler<BaseResp<AppExposurePriceBean>>(new NoOpView()) {
            @Override
            public void onNext(BaseResp<AppExposurePriceBean> appExposureInstructionBeanBaseResp) {
                // The reply can arrive after the popup has closed, and it is then dropped instead
                // of touching its views.
                if (!isShow()) return;
                // A missing body or an empty value list leaves the layout's default text in place.
                if (ObjectUtils.isEmpty(appExposureInstructionBeanBaseResp.getData()) || ObjectUtils.isEmpty(appExposureInstructionBeanBaseResp.getData().getValue())) return;
                // Only the first entry with a matching type is used; with no match the text stays
                // unchanged.
                for (AppExposurePriceBean.ValueDTO valueDTO : appExposureInstructionBeanBaseResp.getData().getValue()){
                    if (valueDTO.getApplicationType() == applicationType){
                        if (binding.contentText!=null)
                            binding.contentText.setText(valueDTO.getDesc());
                        break;
                    }
                }
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_exposure_instruction;
    }

    @Override
    public ExposureInstructionDialogBinding getViewBinding() {
        return ExposureInstructionDialogBinding.bind(getContentView());
    }

    @Override
    public int getMaxWidth() {
        // Example: an app width of 1080 px gives a maximum width of 972 px.
        return (int)(XPopupUtils.getAppWidth(getContext()) * 0.9f);
    }

    public BasePopupView show() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }


}
