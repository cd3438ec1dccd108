package com.DalteRo.citybei.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.DalteRo.citybei.R;
import com.velradex.core.ui.dialog.BaseCenterPopup;

import app.binding.DialogRegisterRewardBinding;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;

/**
 * Centered popup that offers a registration reward with an image loaded from imageUrl.
 */
public class RegisterRewardDialog extends BaseCenterPopup<DialogRegisterRewardBinding> {


    private String rewardText, imageUrl;
    private View.OnClickListener startVideoListener;

    public RegisterRewardDialog(@NonNull Context context, String rewardText, String imageUrl) {
        super(context);
        this.rewardText = rewardText;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.btnStart.setOnClickListener(this::onStartVideoClick);
        // The text is the fixed prefix followed by rewardText. A null rewardText shows up as
        // "null".
        binding.tvContent.setText("即可获得" + rewardText);
        Glide.with(getContext())
                .load(imageUrl)
                .into(binding.ivIconLogo);
    }

    public void showRewardPopup() {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .asCustom(this)
                .show();
    }


    /**
     * 开始按钮点击事件
     */
    private void onStartVideoClick(View view) {
        dismiss();
        // dismiss always runs first. The listener is optional and gets the clicked view.
        if (startVideoListener != null) {
            startVideoListener.onClick(view);
        }
    }


    /**
     * 设置开始按钮点击事件
     */
    public void setOnStartVideoListener(View.OnClickListener listener) {
        // Takes effect only for clicks after this call. Passing null removes the action.
        this.startVideoListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_register_reward;
    }

    @Override
    public DialogRegisterRewardBinding getViewBinding() {
        return DialogRegisterRewardBinding.bind(getContentView());
    }
}
