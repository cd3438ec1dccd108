/*
 * Shows a full-screen splash ad and then leaves for the main screen. It first checks the required
 * permissions; when any are missing it asks for them, and EasyPermissions calls loadSplashAd again
 * once all are granted. The ad's dismiss and failure callbacks both go to navigateToMain, which
 * finishes this screen. A return after the screen was paused goes there as well.
 */
package com.DalteRo.citybei.ui;

import android.content.Intent;
import android.view.KeyEvent;

import com.DalteRo.citybei.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.velradex.core.ui.activity.BaseActivity;
import com.mirinor.mob.QbManager;

import app.city.main.config.permission.PermissionConstants;
import app.binding.ActivitySplashBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 开屏广告页
 */
public class BLOOMADActivity extends BaseActivity<ActivitySplashBinding> {

    public static final int PERMISSION_REQUEST_CODE = 101;
    private static final int splashDelay = 5000;
    /**
     * An intent extra with this key set to BACKSTAGE_LAUNCH_VALUE marks a launch that should only
     * show the ad and then close, without opening MainActivity.
     */
    public static final String BACKSTAGE_LAUNCH_KEY = "KEY_BACKSTAGE_LAUNCH";
    public static final int BACKSTAGE_LAUNCH_VALUE = 1;
    /**
     * Set in onPause and checked in onResume, so coming back to this screen after leaving it moves
     * straight on instead of waiting for the ad.
     */
    private boolean wasPaused;

    @Override
    public ActivitySplashBinding inflateBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        requestPermissionsAndLoadAd();
    }



    private void navigateToMain() {
        if (isFinishing()) return; // already left: a later ad callback must not open MainActivity again
        Intent intent = getIntent();
        // A missing intent counts as a normal launch and starts MainActivity; only the backstage
        // value 1 skips it.
        if (intent == null || intent.getIntExtra(BACKSTAGE_LAUNCH_KEY, 0) != BACKSTAGE_LAUNCH_VALUE) {
            ActivityUtils.startActivity(MainActivity.class);
        }
        finish();
        // Zero animations make the switch with no exit transition.
        overridePendingTransition(0, 0);
    }

    private void requestPermissionsAndLoadAd() {
        // Presence is checked against CHECK_LIST, while the request asks for REQUEST_LIST.
        if (!EasyPermissions.hasPermissions(this, PermissionConstants.CHECK_LIST)) {
            EasyPermissions.requestPermissions(this, getString(R.string.request_permissions_hint), PERMISSION_REQUEST_CODE, PermissionConstants.REQUEST_LIST);
        } else {
            loadSplashAd();
        }
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void loadSplashAd() {
        QbManager.loadSplash("YOUR_SPLASH_AD_ID", "", "", this, mBinding.adControlLayout, new QbManager.SplashLoadListener() {
            @Override
            public void onDismiss() {
                navigateToMain();
            }

            @Override
            public void onFail(String message) {
                LogUtils.e("qb", message);
                navigateToMain();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        wasPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wasPaused) {
            navigateToMain();
        }
        wasPaused = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和Home键
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            // Returning true consumes the key, so the ad screen can't be left early through these
            // keys.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
