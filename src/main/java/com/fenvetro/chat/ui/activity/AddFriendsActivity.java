/*
 * Screen for adding friends. Back closes it, the search and contact rows only show a please-wait
 * toast, and the scan row opens the scan route once the camera and storage permissions are held.
 * onCheckPermission either navigates at once or asks for the permissions with request code 104.
 * The @AfterPermissionGranted(104) mark lets EasyPermissions rerun the same method once all are
 * granted, and that pass navigates.
 */
package com.fenvetro.chat.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvetro.chat.R;
import app.chat.databinding.ActivityAddFriendsBinding;
import app.common2.CommonKeys;
import com.velradex.core.ui.activity.BaseActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @desc : 添加朋友页面
 */
@Route(path = "/chat_module/activity_add_friends")
public class AddFriendsActivity extends BaseActivity<ActivityAddFriendsBinding> {

  @Override
  public void initViews() {
    super.initViews();
    binding.ivBack.setOnClickListener(this::onBackClick);
    binding.llSearch.setOnClickListener(this::showPleaseWait);
    binding.llContact.setOnClickListener(this::showPleaseWaitHint);
    binding.llScan.setOnClickListener(this::onScanClick);
  }

  private void onBackClick(View view) {
    finish();
  }

  private void showPleaseWait(View view) {
    showToastRes(R.string.please_wait);
  }

  private void showPleaseWaitHint(View view) {
    showToastRes(R.string.please_wait);
  }

  private void onScanClick(View view) {
    onCheckPermission();
  }

  @Override
  public ActivityAddFriendsBinding inflateBinding() {
    return ActivityAddFriendsBinding.inflate(getLayoutInflater());
  }

  /**
   * The 104 here must match the request code passed to requestPermissions below, or the rerun
   * after granting won't find this method.
   */
  @AfterPermissionGranted(104)
  private void onCheckPermission() {
    String[] perms = CommonKeys.PermissionKeys.CAMERA_AND_STORAGE_PERMISSIONS;

    if (EasyPermissions.hasPermissions(this, perms)) {
      ARouter.getInstance().build("/chat_module/activity_scan").navigation();
    } else {
      // This pass only asks for the whole permission set, showing the hint string as rationale;
      // nothing navigates until the rerun.
      EasyPermissions.requestPermissions(this, getString(R.string.request_location_permissions_hint), 104, perms);
    }
  }
}
