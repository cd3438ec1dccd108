/*
 * Full-screen browser for a list of image URLs passed as an extra. A horizontal ViewPager2 shows
 * the pages, and a row of index dots is kept in step by a page-change callback. A long press on a
 * page or the menu button opens PhotoHandlerDialog. Its save action snapshots the pager into a
 * bitmap and writes it to the album, and its QR action decodes a similar snapshot with the
 * embedded zxing view. Decoded text is routed by the marker it contains to a friend-request
 * screen, a transfer screen or a web preview. Save and scan share the bitmap field: each recycles
 * the previous snapshot before capturing, and onDestroy recycles the last one.
 */
package com.fenvetro.city.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.ui.dialog.PhotoHandlerDialog;
import com.velradex.core.ui.activity.BaseActivity;

import app.city.ui.binding.ActivityPhotoListBrowseBinding;
import app.common2.CommonKeys;
import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import app.common.widget.decoration.ItemDecorations;
import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PhotoListBrowseActivity extends BaseActivity<ActivityPhotoListBrowseBinding> {

    private static final String TAG = "PhotoListBrowseActivity";
    public static final String PHOTO_LIST_KEY = "KEY_DATA_PHOTO_LIST";
    public static final String INDEX_KEY = "KEY_DATA_INDEX";

    /**
     * Dot row with one integer item per photo. Each item equals its position, so convert can
     * compare it with selectedIndex.
     */
    private PageIndexAdapter indexAdapter;
    /**
     * Static accessor used by the anonymous page-change callback in initListeners.
     */
    public static PageIndexAdapter getIndexAdapter(PhotoListBrowseActivity photoListBrowseActivity) {
        return photoListBrowseActivity.indexAdapter;
    }

    private PhotoBrowseAdapter browseAdapter;

    /**
     * Latest snapshot of the pager, owned by this activity and replaced after a recycle on each
     * save or scan.
     */
    private Bitmap bitmap;

    /**
     * Most recent save confirmation dialog, kept so onDestroy can dismiss it if the delayed
     * dismiss has not run yet.
     */
    private QMUITipDialog saveDialog;

    private void onCloseClick(View view) {
        finish();
    }

    private void onMoreClick(View view) {
        showHandlerDialog();
    }


    private void dismissLoadingDialog(QMUITipDialog dialog) {
        // Skips the dismiss once the activity is finishing. onDestroy handles that case through
        // saveDialog.
        if (isFinishing()) return;
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
     * The saved image is the visible pager area, not the file behind the URL. A null result from
     * save2Album and any exception both end in the same failure toast.
     */
    private void saveImage(View view) {
        try {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
            bitmap = ImageUtils.view2Bitmap(binding.vpPhoto);
            File file = ImageUtils.save2Album(bitmap, CommonKeys.QrCodeKeys.QR_FILE_NAME, Bitmap.CompressFormat.JPEG);
            if (file == null) {
                showToast("保存失败");
                return;
            }
            QMUITipDialog dialog = new QMUITipDialog.CustomBuilder(this)
                    .setContent(R.layout.layout_save_photo)
                    .create();
            dialog.show();
            saveDialog = dialog;
            // Dismisses the confirmation after 1000 ms. Posting through the pager runs the dismiss
            // on the main thread.
            binding.vpPhoto.postDelayed(() -> dismissLoadingDialog(dialog), 1000);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存失败");
        }
    }

    public static ViewBinding getBindingForFriend(PhotoListBrowseActivity activity) {
        return activity.binding;
    }

    public static ViewBinding getBindingForTransfer(PhotoListBrowseActivity activity) {
        return activity.binding;
    }

    /**
     * Captures the current page and scans it for a QR code.
     */
    private void scanQrCode(View view) {
        // The previous snapshot is recycled first so only one capture is held. The decode result
        // arrives later through the zxingView delegate set in initListeners.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        bitmap = ImageUtils.view2Bitmap(binding.vpPhoto);
        String message = "--------------initViews: saveBitmap" + bitmap;
        binding.zxingView.startSpotAndShowRect();
        binding.zxingView.decodeQRCode(bitmap);

    }

    public static void openHandlerDialog(PhotoListBrowseActivity activity) {
        activity.showHandlerDialog();
    }


    /**
     * Listeners are attached after show(). Both take a View, which matches saveImage and
     * scanQrCode.
     */
    private void showHandlerDialog() {
        PhotoHandlerDialog dialog = new PhotoHandlerDialog(this);
        dialog.show();
        dialog.setOnSaveListener(this::saveImage);
        dialog.setOnQRCodeListener(this::scanQrCode);
    }


    /**
     * Passes the caller's ArrayList as it is. The index is not checked against the list size.
     */
    public static void launchWithArrayList(ArrayList<String> photoList, int index) {
        Bundle extras = new Bundle();
        extras.putStringArrayList(PHOTO_LIST_KEY, photoList);
        extras.putInt(INDEX_KEY, index);
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, PhotoListBrowseActivity.class);
    }

    /**
     * Copies any List into a new ArrayList, because putStringArrayList accepts only an ArrayList.
     */
    public static void launchWithList(List<String> photoList, int index) {
        ArrayList<String> photos = new ArrayList<>();
        photos.addAll(photoList);
        Bundle extras = new Bundle();
        extras.putStringArrayList(PHOTO_LIST_KEY, photos);
        extras.putInt(INDEX_KEY, index);
        com.blankj.utilcode.util.ActivityUtils.startActivity(extras, PhotoListBrowseActivity.class);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        binding.ivBack.setOnClickListener(this::onCloseClick);
        // The photo list extra must be present, since its size is read below with no null check. A
        // missing index defaults to 0.
        ArrayList<String> iamges = getIntent().getStringArrayListExtra(PHOTO_LIST_KEY);
        int index = getIntent().getIntExtra(INDEX_KEY, 0);
        indexAdapter = new PageIndexAdapter();
        binding.rvIndex.addItemDecoration(new ItemDecorations.DividerBuilder(this)
                .setColorRes(R.color.transparent)
                .setSize(8)
                .build());
        binding.rvIndex.setAdapter(indexAdapter);
        binding.rvIndex.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // setItemCount adds items 0 to n-1 (three photos give 0, 1, 2). The selection is set right
        // after, so the first draw already highlights the start page.
        indexAdapter.setItemCount(iamges.size());
        indexAdapter.setSelectedIndex(index);
        binding.vpPhoto.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                getIndexAdapter(PhotoListBrowseActivity.this).setSelectedIndex(position);
            }
        });
        browseAdapter = new PhotoBrowseAdapter();
        browseAdapter.setNewInstance(iamges);
        binding.vpPhoto.setAdapter(browseAdapter);
        binding.vpPhoto.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Passing false jumps straight to the start page with no scroll animation.
        binding.vpPhoto.setCurrentItem(index, false);
        // Long presses on the pager itself are consumed here. The dialog opens from the adapter's
        // item long click below.
        binding.vpPhoto.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        browseAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                openHandlerDialog(PhotoListBrowseActivity.this);
                return true;
            }
        });
        binding.btnMenu.setOnClickListener(this::onMoreClick);
        // A camera error and an empty result both show the same toast, so the user sees no
        // difference between them.
        binding.zxingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeOpenCameraError() {
                showToast("未识别到二维码");
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }

            @Override
            public void onScanQRCodeSuccess(String result) {
                String message = "---------------onScanQRCodeSuccess    result: " + result;
                if (ObjectUtils.isEmpty(result)) {
                    showToast("未识别到二维码");
                    return;
                }

                // Markers are checked in order. The user code is the text left after every
                // occurrence of the marker is removed, so "LChat:userCode=ab12" gives "ab12". A
                // code that matches the current user shows a toast and restarts spotting instead
                // of navigating.
                if (result.contains("LChat:userCode=")) {
                    String userCode = result.replace("LChat:userCode=", "");
                    if (UserManager.getInstance().isCurrentUserCode(userCode)) {
                        showToast("不允许扫描自己的二维码");
                        ((ActivityPhotoListBrowseBinding) getBindingForFriend(PhotoListBrowseActivity.this)).zxingView.startSpotAndShowRect();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userCode);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/chat_module/activity_apply_add_friend").with(bundle).navigation();
                } else if (result.contains("TransferBalance:userCode=")) {
                    String userCode = result.replace("TransferBalance:userCode=", "");
                    if (UserManager.getInstance().isCurrentUserCode(userCode)) {
                        showToast("不能给自己转账");
                        ((ActivityPhotoListBrowseBinding) getBindingForTransfer(PhotoListBrowseActivity.this)).zxingView.startSpotAndShowRect();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("id", userCode);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_transfer").with(bundle).navigation();
                } else {
                    // Any other decoded text is opened as a URL in the web preview route, with
                    // FLAG_ACTIVITY_NEW_TASK set.
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/application_module/activityweb__app_preview").withString("KEY_WEB_URL", result)
                            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
                }
            }
        });
        binding.zxingView.showScanRect();
    }

    @Override
    public ActivityPhotoListBrowseBinding inflateBinding() {
        return ActivityPhotoListBrowseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onDestroy() {
        // The scanner view is destroyed and the dialog dismissed before super.onDestroy. The last
        // snapshot is recycled after it.
        binding.zxingView.onDestroy();
        if (saveDialog != null && saveDialog.isShowing()) saveDialog.dismiss();
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The camera starts on every resume and stops in onStop, so it follows the screen's
        // visible lifecycle.
        binding.zxingView.startCamera();
        binding.zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        binding.zxingView.stopCamera();
        super.onStop();
    }


    /**
     * Dot indicator adapter whose items are plain positions. convert shows the selected or
     * unselected view by comparing each item with selectedIndex.
     */
    public static class PageIndexAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

        private int selectedIndex = 0;

        public PageIndexAdapter() {
            super(R.layout.item_photo_list_index);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, Integer item) {
                if (selectedIndex == item){
                    holder.setVisible(R.id.view_select, true);
                    holder.setVisible(R.id.view_unselect, false);
                } else {
                    holder.setVisible(R.id.view_select, false);
                    holder.setVisible(R.id.view_unselect, true);
                }
        }

        /**
         * Redraws every dot, since both the old and the new selected dot change.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        /**
         * Appends count items after whatever is already there, one addData call each, then
         * notifies once more.
         */
        public void setItemCount(int count){
            for (int i = 0; i < count; i++) {
                addData(i);
            }
            notifyDataSetChanged();
        }
    }


    public static class PhotoBrowseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PhotoBrowseAdapter() {
            super(R.layout.item_photo_list_browse);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, String url) {
            // Loads each URL into the page's iv_photo view.
            ImageLoader.getInstance().load((ImageView) holder.getView(R.id.iv_photo), url);
        }
    }

}
