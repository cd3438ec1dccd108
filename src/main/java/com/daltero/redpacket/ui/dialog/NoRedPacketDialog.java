/*
 * Center popup shown when no red packet is left to grab. It shows the sender's name and avatar and
 * offers a link to the grab records for this packet id. The constructor stores the values,
 * onCreate binds them to the views, and show() applies the popup options before displaying.
 */
package com.daltero.redpacket.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.daltero.redpacket.R;
import com.daltero.redpacket.ui.RedpacketRecordsActivity;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.ui.image.ImageLoader;
import app.redpacket.databinding.DialogNoRedPacketBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class NoRedPacketDialog extends BaseCenterPopup<DialogNoRedPacketBinding> {
    private String userName;
    private String avatarUrl;
    private String redPacketId;

    public NoRedPacketDialog(@NonNull Context context, String userName, String avatarUrl, String redPacketId) {
        super(context);
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.redPacketId = redPacketId;
    }

    @Override
    public DialogNoRedPacketBinding getViewBinding() {
        return DialogNoRedPacketBinding.bind(getContentView());
    }

    private void onRecordsClick(View v) {
        // Dismisses before starting the records screen, so the popup does not stay over it.
        dismiss();
        RedpacketRecordsActivity.start(redPacketId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvTitle.setText(String.format("%s的红包", userName));
        ImageLoader.getInstance().load(binding.ivFace, avatarUrl);
        binding.llSeeDetail.setOnClickListener(this::onRecordsClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_no_redpacket;
    }

    /**
     * The builder applies its options to this popup through asCustom, and then super.show()
     * displays it: back press and outside taps do not close it, and it is destroyed on dismiss.
     */
    public BasePopupView show() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this);
        return super.show();
    }
}
