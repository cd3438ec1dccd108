package com.fenvetro.app.ui.dialog;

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
import g.g.a.c.n0;
import g.z.b.g.g_2;

/**
 * Centered popup showing the description for one application type, taken from the exposure price
 * reply.
 */
public class AppExposureInstructionDialog extends BaseCenterPopup<ExposureInstructionDialogBinding> {
    private int applicationType;

    public AppExposureInstructionDialog(@NonNull Context context, int applicationType) {
        super(context);
        this.applicationType = applicationType;
    }

    private void onCloseClick(View v) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        binding.cancelText.setOnClickListener(this::onCloseClick);
        // The request starts each time V4 runs. The reply is handled only while U4() returns true.
        ApiFactory.create().getExposurePrice().a(new ErrorHandler<BaseResp<AppExposurePriceBean>>(new NoOpView()) {
            @Override
            public void onNext(BaseResp<AppExposurePriceBean> appExposureInstructionBeanBaseResp) {
                if (!U4()) return;
                if (n0.n(appExposureInstructionBeanBaseResp.getData()) || n0.o(appExposureInstructionBeanBaseResp.getData().getValue())) return;
                // Only the first entry whose type equals applicationType sets the text. With no
                // match, the text is left as laid out.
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
        // The width is capped at 90% of g_2.w, e.g. 1080 gives 972.
        return (int)(g_2.w(getContext()) * 0.9f);
    }

    public void show() {
        new g.z.b.b.b_2(getContext())
                .I(false)
                .X(true)
                .t(this)
                .b5();
    }


}
