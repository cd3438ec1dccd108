package com.DalteRo.citybei.ui;

import android.content.res.AssetFileDescriptor;
import android.view.View;

import com.DalteRo.citybei.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.fenvetro.user.ui.activity.LoginActivity;
import com.velradex.core.ui.activity.BaseActivity;

import app.binding.ActivitySplashVideoBinding;
import app.city.main.config.permission.PermissionConstants;
import app.helper.ClickGuard;
import com.blankj.utilcode.util.ActivityUtils;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/lchat_module/activity_splash_video")
public class SplashVideoActivity extends BaseActivity<ActivitySplashVideoBinding> {

    public static final int PERMISSION_REQUEST_CODE = 100;

    private void onLoginButtonClick(View view) {
        // When ClickGuard reports blocked, login opens directly and the permission check is
        // skipped.
        if (ClickGuard.getInstance().isClickBlocked()){
            ActivityUtils.startActivity(LoginActivity.class);
        }else{
            startApp();
        }
    }

    /**
     * EasyPermissions calls this again once every permission under this request code is granted.
     * The check then passes and login opens.
     */
    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void startApp() {
        // 应用启动时请求权限
        String[] perms = PermissionConstants.PERMISSIONS;
        if (!EasyPermissions.hasPermissions(this, perms)) {
            // The hint string is shown to the user with the permission request.
            EasyPermissions.requestPermissions(this, getString(R.string.request_permissions_hint), PERMISSION_REQUEST_CODE, perms);
        } else {
            ActivityUtils.startActivity(LoginActivity.class);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ActivityUtils.finishOtherActivities(SplashVideoActivity.class);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_BAR).init();
        // 使用 Resources.openRawResourceFd 方法来获取资源文件的 AssetFileDescriptor。
        AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.splash_video);
        // 设置给 setAssetFileDescriptor 方法来设置播放的视频文件的 fd（文件描述符）。
        binding.player.setAssetFileDescriptor(afd);
        // The video is muted and looped, so it plays silently until the user leaves.
        binding.player.setMute(true);
        binding.player.setLooping(true);
        binding.player.setScreenScaleType(5);
        binding.player.start();

        binding.nextButton.setOnClickListener(this::onLoginButtonClick);
    }

    @Override
    public ActivitySplashVideoBinding inflateBinding() {
        return ActivitySplashVideoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, the activity stays open.
        if (binding.player.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (binding.player != null) {
            binding.player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.player != null) {
            binding.player.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.player != null) {
            binding.player.resume();
        }
    }


    @Override
    public boolean isDoubleBackExit() {
        return true;
    }
}
