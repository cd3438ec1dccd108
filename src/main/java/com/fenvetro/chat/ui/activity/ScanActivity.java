/*
 * Reads QR codes from the camera, or decodes one from a single gallery image, and routes by the
 * text found. Text with the friend prefix opens the add-friend screen, and text with the transfer
 * prefix opens the transfer screen. In both cases the rest of the text is passed as the id, unless
 * it is the current user's code. The camera runs from onResume to onStop. Spotting restarts after
 * each gallery pick and after each rejected self-scan.
 */
package com.fenvetro.chat.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import app.chat.databinding.ActivityScanBinding;
import app.data.db.UserManager;
import shared.module.common.engine.GlideImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.velradex.core.ui.activity.BaseActivity;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

@Route(path = "/chat_module/activity_scan")
public class ScanActivity extends BaseActivity<ActivityScanBinding> implements QRCodeView.Delegate {

    private void onBackClick(View v) {
        finish();
    }

    private void openGalleryPicker(View v) {
        // Request code 188 ties this picker to onActivityResult; it allows one compressed image
        // and offers no camera entry.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCompress(true)
                .maxVideoSelectNum(1)
                .maxSelectNum(1)
                .isWeChatStyle(true)
                .isCamera(false)
                .imageEngine(GlideImageEngine.getInstance())
                .forResult(188);
    }

    @Override
    public void initViews() {
        super.initViews();
        binding.b.setOnClickListener(this::onBackClick);
        binding.d.setOnClickListener(v -> ARouter.getInstance().build("/user_module/activity_my_qr_code").navigation());
        binding.c.setOnClickListener(this::openGalleryPicker);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.e.setDelegate(this);
        binding.e.showScanRect();
    }

    @Override
    public ActivityScanBinding inflateBinding() {
        return ActivityScanBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Spotting resumes before the result code is checked, so a cancelled pick still returns to
        // live scanning.
        binding.e.startSpotAndShowRect();
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 188) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // maxSelectNum(1) makes index 0 the only pick; the compressed path is used because
            // compression is on.
            String picturePath = selectList.get(0).getCompressPath();
            // The decoded text comes back through onScanQRCodeSuccess, just like a camera scan.
            binding.e.decodeQRCode(picturePath);
        }
    }


    @Override
    public void onDestroy() {
        // Releases the scanner view before the base class tears down.
        binding.e.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera starts on every resume and is stopped again in onStop.
        binding.e.startCamera();
        binding.e.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        binding.e.stopCamera();
        super.onStop();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // When the result is empty, a toast is shown and nothing is opened.
        if (ObjectUtils.isEmpty(result)) {
            showToast("未识别到二维码");
            return;
        }
        // Uses contains, not startsWith, so the prefix may sit anywhere; replace removes every
        // copy of it, so "LChat:userCode=u123" gives "u123".
        if (result.contains("LChat:userCode=")) {
            result = result.replace("LChat:userCode=", "");
            if (UserManager.getInstance().isCurrentUserCode(result)) {
                showToast("不允许扫描自己的二维码");
                // Resumes spotting so another code can be scanned.
                binding.e.startSpotAndShowRect();
                return;
            }
            Bundle args = new Bundle();
            args.putString("id", result);
            ActivityUtils.startActivity(args, ApplyAddFriendActivity.class);
            // The scan screen closes once the next screen is opened.
            finish();
        } else if (result.contains("TransferBalance:userCode=")) {
            result = result.replace("TransferBalance:userCode=", "");
            if (UserManager.getInstance().isCurrentUserCode(result)) {
                showToast("不能给自己转账");
                binding.e.startSpotAndShowRect();
                return;
            }

            Bundle args = new Bundle();
            args.putString("id", result);
            ARouter.getInstance().build("/user_module/activity_transfer").with(args).navigation();
            finish();
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }
}
