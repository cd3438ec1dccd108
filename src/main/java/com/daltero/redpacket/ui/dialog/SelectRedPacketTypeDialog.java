/*
 * Bottom sheet for choosing a red packet type. btnSort reports RANDOM to the listener and closes
 * the sheet; btnRandom closes it and shows a please-wait toast; tvCancel just closes it. The
 * listener is optional and set after construction, so with none set, choosing only dismisses.
 */
package com.daltero.redpacket.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.daltero.redpacket.R;
import com.daltero.redpacket.enums.RedPacketType;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.redpacket.databinding.DialogSelectRedPacketTypeBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class SelectRedPacketTypeDialog extends BaseBottomPopup<DialogSelectRedPacketTypeBinding> {

    private OnRedPacketTypeSelectedListener listener;

    public SelectRedPacketTypeDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    public DialogSelectRedPacketTypeBinding getViewBinding() {
        return DialogSelectRedPacketTypeBinding.bind(getContentView());
    }

    private void onRandomTypeClick(View v) {
        // Null when no listener has been set, in which case the choice is dropped.
        if (listener != null) {
            listener.onRedPacketTypeSelected(RedPacketType.RANDOM);
        }
        dismiss();
    }

    private void onPleaseWaitClick(View view) {
        // Only the RANDOM choice reaches the listener; this button reports nothing and only shows
        // the toast.
        dismiss();
        showToastRes(R.string.please_wait);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.btnSort.setOnClickListener(this::onRandomTypeClick);
        binding.btnRandom.setOnClickListener(this::onPleaseWaitClick);
        binding.tvCancel.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_red_packet_type;
    }

    public BasePopupView show() {
        // The builder applies its options to this sheet through asCustom before super.show()
        // displays it.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this);
        return super.show();
    }


    public void setOnSelectRedpacketTypeListener(OnRedPacketTypeSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Callback through which the sheet reports the chosen type to its host.
     */
    public interface OnRedPacketTypeSelectedListener {
        void onRedPacketTypeSelected(RedPacketType type);
    }
}
