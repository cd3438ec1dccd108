/*
 * Shows a QR code built from the current user's user code, together with their display name.
 * initData asks the presenter for the user, and showUserInfo passes the user code on for QR
 * generation. showPhoto then stores the resulting bitmap and puts it in two image views. Saving
 * and sharing both render the whole qrContainer view into shareBitmap, and both do nothing until
 * qrBitmap has arrived. Both bitmaps are recycled in onDestroy.
 */
package com.fenvetro.user.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.ComBottomShareDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common2.CommonKeys;
import app.utils.share.ShareHelper;
import app.utils.share.ShareParams;
import app.lchat.user.databinding.ActivityTransferQrcodeBinding;
import app.user.presenter.TransferQrCodePresenter;
import app.account.view.UserPhotoView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 转账二维码
 */
@Route(path = "/user_module/activity_transfer_qrcode")
public class TransferQrCodeAcitivity extends BaseMvpActivity<ActivityTransferQrcodeBinding, TransferQrCodePresenter> implements UserPhotoView {
    /**
     * QR bitmap from the presenter; it is null until showPhoto receives a non-null bitmap, and
     * save and share check it first.
     */
    private Bitmap qrBitmap;

    /**
     * Snapshot of qrContainer, rendered by a save or by the first share; a later share reuses it
     * instead of rendering again.
     */
    private Bitmap shareBitmap;

    @Override
    public void initListeners() {
        super.initListeners();

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);
        binding.loadingButton.setOnClickListener(this::onShowLoading);
        binding.shareButton.setOnClickListener(this::showShareDialog);
    }

    @Override
    public void initData() {
        super.initData();

        presenter.loadUser();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (qrBitmap != null) {
            // Each bitmap is recycled only if it was ever created.
            qrBitmap.recycle();
        }

        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }

    @Override
    public TransferQrCodePresenter createPresenter() {
        return new TransferQrCodePresenter();
    }

    @Override
    public ActivityTransferQrcodeBinding inflateBinding() {
        return ActivityTransferQrcodeBinding.inflate(getLayoutInflater());
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSaveClick(View v) {
        if (this.qrBitmap == null) {
            return;
        }

        // The container view is saved rather than the bare QR bitmap, so whatever is laid out in
        // the container is part of the image.
        shareBitmap = ImageUtils.view2Bitmap(binding.qrContainer);
        if (shareBitmap == null) {
            showToast("保存失败");
            return;
        }

        // A null result from save2Album is treated as a failed save.
        if (ImageUtils.save2Album(shareBitmap, CommonKeys.PathKeys.SAVE_DIR, Bitmap.CompressFormat.JPEG) == null) {
            showToast("保存失败");
            return;
        }

        QMUITipDialog dialog = new QMUITipDialog.CustomBuilder(this).setContent(com.fenvetro.user.R.layout.layout_save_photo).create();
        dialog.show();

        DismissDialogTask dismissDialogTask = new DismissDialogTask(this, dialog);
        // The tip dialog is handed to a DismissDialogTask that is posted on the save button with a
        // 1000 ms delay.
        binding.saveButton.postDelayed(dismissDialogTask, 1000);
    }

    private void onShowLoading(View v) {
        this.showToastRes(com.fenvetro.provider.R.string.please_wait);
    }

    private void showShareDialog(View v) {
        new ComBottomShareDialog.Builder(this).setTopRowTypes(ComBottomShareDialog.ShareTypeEnmu.LCHAT_FRIEND,
                ComBottomShareDialog.ShareTypeEnmu.WX,
                ComBottomShareDialog.ShareTypeEnmu.FRIEND_CIRCLE,
                ComBottomShareDialog.ShareTypeEnmu.QQ,
                ComBottomShareDialog.ShareTypeEnmu.QQ_SPACE).setListener(this::onShareTypeSelected).build();
    }

    private void onShareTypeSelected(ComBottomShareDialog.ShareTypeEnmu type) {
        // Only the WeChat chat and moments targets are handled; the other three listed types show
        // the "敬请期待" toast.
        if (type != ComBottomShareDialog.ShareTypeEnmu.WX
                && type != ComBottomShareDialog.ShareTypeEnmu.FRIEND_CIRCLE) {
            showToast("敬请期待");
            return;
        }

        if (this.qrBitmap == null) {
            return;
        }

        // A snapshot left by an earlier save or share is reused. Otherwise the container is
        // rendered now, and a failed render ends the share silently.
        if (this.shareBitmap == null) {
            shareBitmap = ImageUtils.view2Bitmap(binding.qrContainer);
        }
        if (this.shareBitmap == null) {
            return;
        }

        ShareParams m = new ShareParams();
        m.bitmap = this.shareBitmap;

        ShareHelper shareHelper = new ShareHelper();

        // Because of the early return above, only WX and FRIEND_CIRCLE reach this switch, so the
        // default branch is never hit.
        switch (type) {
            case WX:
                shareHelper.share(this, shareBitmap, SHARE_MEDIA.WEIXIN);
                break;
            case FRIEND_CIRCLE:
                shareHelper.share(this, shareBitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    /**
     * 跳转扫描二维码
     */
    @AfterPermissionGranted(104)
    private void onCheckPermission() {
        String[] perms = CommonKeys.PermissionKeys.CAMERA_AND_STORAGE_PERMISSIONS;
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // Request code 104 matches the AfterPermissionGranted annotation, so EasyPermissions
            // calls this method again once all permissions are granted, and the else branch then
            // opens the scan screen.
            EasyPermissions.requestPermissions(this, getString(com.fenvetro.provider.R.string.request_location_permissions_hint), 104, perms);
        } else {
            ARouter.getInstance().build("/chat_module/activity_scan").navigation();
        }
    }

    @Override
    public void showUserInfo(UserBean user) {
        // The QR is built from the user code, and its bitmap comes back through showPhoto.
        presenter.createQrCode(user.getUserCode());

        // The name falls back to the username when the nickname is null or empty.
        binding.nameText.setText(!TextUtils.isEmpty(user.getNickname()) ? user.getNickname() : user.getUsername());
    }

    @Override
    public void showPhoto(Bitmap bitmap) {
        // A null bitmap is ignored, leaving any earlier qrBitmap in place.
        if (bitmap != null) {
            this.qrBitmap = bitmap;
            binding.qrImageView.setImageBitmap(qrBitmap);
            binding.qrPreviewView.setImageBitmap(qrBitmap);
        }
    }
}
