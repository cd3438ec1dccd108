/*
 * Shows a user's avatar, name, ID and personal QR code, and lets the user share or save an image
 * of it, or open the scanner. initData asks the presenter for user info, showUserInfo fills the
 * profile views and asks the presenter to build the QR code from the user code, and showQrCode
 * stores the result and displays it. Sharing and saving both wait for that bitmap, then take one
 * snapshot of the shareContent view and reuse it. onDestroy recycles both bitmaps.
 */
package com.fenvetro.user.ui.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ImageUtils;
import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.provider.ui.dialog.ComBottomShareDialog;
import com.fenvetro.user.R;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import app.common2.CommonKeys;
import app.ui.image.ImageLoader;
import app.utils.share.ShareHelper;
import app.utils.share.ShareParams;
import com.app.user.databinding.ActivityMyQrCodeBinding;
import app.account.view.UserAvatarView;
import app.user.presenter.QrCodePresenter;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

// 自动生成和扫描
@Route(path = "/user_module/activity_my_qr_code")
public class MyQrCodeActivity extends BaseMvpActivity<ActivityMyQrCodeBinding, QrCodePresenter>
        implements UserAvatarView {


    /**
     * Set only by showQrCode and null until the presenter delivers the code; share and save check
     * it so they never snapshot a card without a code.
     */
    private Bitmap qrBitmap;

    /**
     * Snapshot of binding.shareContent, taken on the first share or save and reused by both
     * afterwards, so view changes after that first capture are not reflected.
     */
    private Bitmap shareBitmap;

    private void onBackClick(View view) {
        finish();
    }

    private void onScanClick(View view) {
        // 跳转扫一扫
        onCheckPermission();
    }


    /**
     * Only WX and FRIEND_CIRCLE get past this check; the other three types offered by the dialog
     * (LCHAT_FRIEND, QQ, QQ_SPACE) show a toast and return.
     */
    private void shareQrCode(ComBottomShareDialog.ShareTypeEnmu shareTypeEnmu) {
        if (shareTypeEnmu != ComBottomShareDialog.ShareTypeEnmu.WX
                && shareTypeEnmu != ComBottomShareDialog.ShareTypeEnmu.FRIEND_CIRCLE) {
            showToast("敬请期待");
            return;
        }

        if (qrBitmap == null) {
            return;
        }
        // 转图片，截屏二维码
        if (shareBitmap == null) {
            // view2Bitmap draws the current view hierarchy into a new bitmap; if that yields null,
            // the next check gives up without a message.
            shareBitmap =
                    ImageUtils.view2Bitmap(binding.shareContent);
        }

        if (shareBitmap == null) {
            return;
        }

        ShareParams shareParams = new ShareParams();
        shareParams.bitmap = shareBitmap;
        // 分享
        ShareHelper shareHelper = new ShareHelper();
        // WX maps to SHARE_MEDIA.WEIXIN and FRIEND_CIRCLE to WEIXIN_CIRCLE; both pass the same
        // cached snapshot.
        switch (shareTypeEnmu) {
            case WX:
                // 微信
                // 分享类型
                shareHelper.shareImage(this, shareBitmap,
                        SHARE_MEDIA.WEIXIN);
                break;
            case FRIEND_CIRCLE:
                // 朋友圈
                shareHelper.shareImage(this, shareBitmap,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            default:
                break;
        }
    }

    /**
     * All five targets are offered, and the listener hands the chosen one to shareQrCode, which
     * does the filtering.
     */
    private void showShareDialog(View view) {
        new ComBottomShareDialog.Builder(this)
                .setTopRowTypes(ComBottomShareDialog.ShareTypeEnmu.LCHAT_FRIEND,
                        ComBottomShareDialog.ShareTypeEnmu.WX,
                        ComBottomShareDialog.ShareTypeEnmu.FRIEND_CIRCLE,
                        ComBottomShareDialog.ShareTypeEnmu.QQ, ComBottomShareDialog.ShareTypeEnmu.QQ_SPACE)
                .setListener(shareTypeEnmu -> shareQrCode(shareTypeEnmu))
                .build();
    }


    /**
     * Does nothing until the QR code has arrived; after that it saves the shared snapshot as a
     * JPEG into the album folder CommonKeys.PathKeys.SAVE_DIR, where a null return from save2Album
     * means failure.
     */
    private void saveQrCode(View view) {
        //保存二维码
        if (qrBitmap != null) {
            if (shareBitmap == null) {
                shareBitmap = ImageUtils.view2Bitmap(binding.shareContent);
            }

            if (shareBitmap == null) {
                showToast("保存失败");
                return;
            }

            if (ImageUtils.save2Album(shareBitmap, CommonKeys.PathKeys.SAVE_DIR,
                    Bitmap.CompressFormat.JPEG) == null) {
                showToast("保存失败");
            } else {
                // On success a custom tip dialog is shown and a DismissDialogTask closes it after
                // 1000 ms, posted through btnSave so it runs on the UI thread.
                QMUITipDialog dialog = new QMUITipDialog.CustomBuilder(this).setContent(R.layout.layout_save_photo).create();
                dialog.show();
                // 延时消失
                binding.btnSave.postDelayed(new DismissDialogTask(this, dialog), 1000L);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();

        binding.btnBack.setOnClickListener(this::onBackClick);
        binding.btnScan.setOnClickListener(this::onScanClick);
        binding.btnShare.setOnClickListener(this::showShareDialog);
        binding.btnSave.setOnClickListener(this::saveQrCode);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void showUserInfo(UserBean userBean) {
        // Called by the presenter once user info is loaded; it fills the views and then requests
        // the QR code, so showQrCode always follows this.
        ImageLoader.getInstance().loadImage(binding.ivAvatar, userBean.getAvatar());

        // TextUtils.isEmpty treats null and "" alike, so a missing nickname falls back to the
        // username.
        binding.tvNickname.setText(
                TextUtils.isEmpty(userBean.getNickname()) ? userBean.getUsername() :
                        userBean.getNickname());

        // For a random ID of 123 the text reads "ID: 123".
        binding.tvUserId.setText(String.format("ID: %s", userBean.getRandomId()));

        // Same nickname fallback for the second name view.
        binding.tvShareNickname.setText(
                TextUtils.isEmpty(userBean.getNickname()) ? userBean.getUsername() : userBean.getNickname());


        // 获取二维码
        presenter.generateQrCode(userBean.getUserCode());
    }

    @Override
    public QrCodePresenter createPresenter() {
        return new QrCodePresenter();
    }

    @Override
    public ActivityMyQrCodeBinding inflateBinding() {
        return ActivityMyQrCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // Kept in the field for the share and save checks and shown in both the main and share
        // image views.
        qrBitmap = bitmap;
        binding.ivQrCode.setImageBitmap(qrBitmap);
        binding.ivShareQrCode.setImageBitmap(qrBitmap);
    }

    @Override
    public void initData() {
        // The base setup runs first; the user info request that follows starts the chain that ends
        // in showQrCode.
        super.initData();

        //加载个人数据
        presenter.loadUserInfo();

    }

    //////////////扫一扫///////////////
    ///////////////////////////////该权限是扫一扫的权限

    @AfterPermissionGranted(104)
    private void onCheckPermission() {

        // Camera and storage permissions are needed to open the scanner; because the method
        // carries @AfterPermissionGranted(104), EasyPermissions calls it again after a grant made
        // under request code 104, which then navigates.
        String[] perm = CommonKeys.PermissionKeys.CAMERA_AND_STORAGE_PERMISSIONS;
        if (EasyPermissions.hasPermissions(this, perm)) {
            // 跳转二维码扫描页面
            ARouter.getInstance().build("/chat_module/activity_scan")
                    .navigation();
        } else {
            // The request code 104 must match the annotation above, or the method is not re-run
            // after the user grants access.
            EasyPermissions.requestPermissions(this,
                    getString(com.fenvetro.provider.R.string.request_location_permissions_hint), 104, perm);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the pixel memory of both bitmaps once the base teardown has run; neither may be
        // drawn after this.
        super.onDestroy();
        // 释放图片资源
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
        if (shareBitmap != null) {
            shareBitmap.recycle();
        }
    }

}
