/*
 * Bottom sheet listing every BottomPublishBean value in declaration order, each row with a name, a
 * logo and a publish button. A publish-button tap picks a route by row position: row 0 goes
 * through a camera and audio permission check and then opens video recording with fixed settings,
 * rows 1 to 3 open the dynamic, app and red-packet publish screens through ARouter, and the sheet
 * is dismissed after each tap. When permission is missing, the dialog registers itself on the host
 * activity and asks EasyPermissions with code 104, the code on the annotated method. showPopup
 * presents it so only the cancel button or a publish tap closes it.
 */
package com.fenvetro.user.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.R;
import com.fenvetro.user.ui.enums.BottomPublishBean;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.activity.BaseActivity;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.common2.CommonKeys;
import app.binding2.DialogBottomPublishBinding;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomPublishDialog extends BaseBottomPopup<DialogBottomPublishBinding> {

    public BottomPublishDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * EasyPermissions re-invokes methods annotated with 104 once a request with that code is
     * granted, so a grant brings control back here to take the first branch.
     */
    @AfterPermissionGranted(104)
    private void onCheckPermission() {
        String[] permissions = CommonKeys.PermissionKeys.CAMERA_AND_AUDIO_PERMISSIONS;

        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            // Already have permission, do the thing
            Bundle bundle = new Bundle();
            // Fixed recording settings handed to the video record route as one bundle.
            bundle.putInt("preview_size_ratio", 0);
            bundle.putInt("preview_size_level", 3);
            bundle.putInt("encoding_mode", 0);
            bundle.putInt("encoding_size_level", 7);
            bundle.putInt("encoding_bitrate_level", 2);
            bundle.putInt("audio_channel_num", 0);


            ARouter.getInstance()
                    .build("/video_module/activity_video_record")
                    .with(bundle)
                    .navigation();
        } else {
            // Do not have permissions, request them now
            ((BaseActivity<?>) getContext()).permissionRequester = this;
            EasyPermissions.requestPermissions((Activity) getContext(), getContext().getString(R.string.request_location_permissions_hint), 104, permissions);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        PublishAdapter adapter = new PublishAdapter();
        adapter.setNewInstance(Arrays.asList(BottomPublishBean.values()));

        mBinding.rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.rvView.setAdapter(adapter);
        // Only the publish button in each row raises clicks; the position maps to enum order, and
        // positions above 3 just dismiss.
        adapter.addChildClickViewIds(com.fenvetro.user.R.id.btn_publish);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (position) {
                    case 0:
                        onCheckPermission();
                        break;
                    case 1:
                        ARouter.getInstance().build("/dynamic_module/activity_release_dynamic").navigation();
                        break;
                    case 2:
                        ARouter.getInstance().build("/application_module/activity_publish_app").navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/city_module/activity_release_red_packet").navigation();
                        break;
                }
                // Runs after every tap, including row 0 while a permission request is still
                // pending.
                dismiss();
            }
        });

        mBinding.tvCancel.setOnClickListener(this::onCloseClick);
    }


    @Override
    public int getImplLayoutId() {
        return com.fenvetro.user.R.layout.dialog_bottom_publish;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of app height, e.g. 2000 px gives 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .6f);
    }

    /**
     * Back press and outside touch are ignored; the popup is destroyed on dismiss.
     */
    public void showPopup() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();

    }

    @Override
    public DialogBottomPublishBinding getViewBinding() {
        return DialogBottomPublishBinding.bind(getContentView());
    }

    public class PublishAdapter extends BaseQuickAdapter<BottomPublishBean, BaseViewHolder> {

        public PublishAdapter() {
            super(com.fenvetro.user.R.layout.item_bottom_publish);
        }

        @Override
        public void convert(BaseViewHolder helper, BottomPublishBean item) {
            helper.setText(com.fenvetro.user.R.id.tv_name, item.getName());
            ((ImageView) helper.getView(com.fenvetro.user.R.id.iv_logo)).setImageResource(item.getLogo());
        }
    }
}
