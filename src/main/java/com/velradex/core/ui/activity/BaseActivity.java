/*
 * Base screen for the app that wires skinning, status bar, layout and shared helpers into one
 * lifecycle. onCreate installs the skin-aware inflater factory and skin-change listener, then
 * styles the status bar from the saved skin index. It then locks portrait, inflates the subclass
 * binding and runs initListeners and initViews, in that order. The skin manager is registered from
 * onStart to onStop, and each skin switch re-applies the bar style. Subclasses also share a
 * loading dialog, toasts, an optional double-back exit, an optional GPS prompt on start and
 * EasyPermissions callbacks, all torn down in onDestroy.
 */
package com.velradex.core.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.LayoutInflaterCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvetro.provider.weiget.ComTopBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.velradex.core.R;
import com.velradex.core.ui.dialog.DialogOpenGps;
import com.velradex.core.weiget.LoadingDialog;
import com.qmuiteam.qmui.skin.QMUISkinLayoutInflaterFactory;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import app.common.core.config.AppConfig;
import app.ui.view.BaseView;
import app.skin.SkinHelper;
import app.common.core.util.GpsUtils;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;

import pub.devrel.easypermissions.EasyPermissions;
import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements BaseView, EasyPermissions.PermissionCallbacks {
    public static final int statusBarColor = AppConfig.STATUS_BAR_COLOR;
    /**
     * Used as the colour argument to BarUtils.setStatusBarColor in applyLightStatusBar, not as a
     * mode flag.
     */
    public static final int lightStatusBarMode = -1;
    /**
     * Request code for the location settings screen opened from the GPS dialog's confirm button.
     */
    public static final int gpsRequestCode = 9999;
    public static final int settingsRequestCode = 98;
    /**
     * Two back presses less than this many milliseconds apart exit the app, when isDoubleBackExit
     * returns true.
     */
    private static final long exitIntervalMillis = 2000;
    public VB binding;
    /** The same binding, under the names some screens use. */
    public VB viewBinding;
    public VB mBinding;
    private LoadingDialog loadingDialog;
    private DialogOpenGps gpsDialog;
    private QMUISkinManager skinManager;
    /**
     * Kept in a field so onDestroy can remove the same instance that onCreate added.
     */
    private QMUISkinManager.OnSkinChangeListener skinChangeListener = (manager, oldTheme, newTheme) -> onSkinChanged(manager, oldTheme, newTheme);
    /**
     * Starts at zero, so the first back press always falls outside the exit window and only
     * records its time.
     */
    private long lastBackPressTime = 0;
    /** A popup of this screen that asked for permissions through it: it gets the result as well. */
    public Object permissionRequester;

    @Override
    public void showLoading() {
        // runOnUiThread lets presenters call this from a worker thread; on the main thread it runs
        // at once.
        runOnUiThread(this::showLoadingOnUi);
    }

    @Override
    public void stopLoading() {
        runOnUiThread(this::hideLoadingOnUi);
    }

    private void showLoadingOnUi() {
        showLoadingDialog();
    }

    private void hideLoadingOnUi() {
        hideLoadingDialog();
    }

    private void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        // While a dialog is showing, repeated showLoading calls leave that one dialog up instead
        // of stacking new ones.
        if (loadingDialog != null && loadingDialog.isShow()) {
            return;
        }
        this.loadingDialog = new LoadingDialog(this);
        this.loadingDialog.showDialog();
    }

    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
            // Dropped so the next showLoading builds a fresh dialog.
            loadingDialog = null;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showToastRes(int id) {
        ToastUtils.showShort(id);
    }

    @Override
    public void onBackPressed() {
        if (isDoubleBackExit()) {
            long currentTime = System.currentTimeMillis();
            // Example: a press at 10,000 ms stores the time and shows the toast; a second press at
            // 11,500 ms gives 1,500 < 2,000 and exits, while one at 12,500 ms only restarts the
            // window.
            if (currentTime - lastBackPressTime < exitIntervalMillis) {
                ActivityUtils.finishAllActivities();
                AppUtils.exitApp();
            } else {
                lastBackPressTime = currentTime;
                showToast("再点击一次退出");
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Subclasses return true to require the double press; otherwise back behaves as normal.
     */
    public boolean isDoubleBackExit() {
        return false;
    }

    private void onSkinChanged(QMUISkinManager manager, int oldThemeIndex, int newThemeIndex) {
        applyThemeMode(newThemeIndex);
    }

    private void applyThemeMode(int skinIndex) {
        // Skin index 2 selects QMUI light status-bar mode; every other index uses dark mode with
        // the configured bar colour.
        if (skinIndex == 2) {
            applyLightStatusBar();
        } else {
            applyStatusBarColor();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The factory is set before super.onCreate and before any view is inflated, because a
        // LayoutInflater accepts a factory only once.
        if (isSkinEnabled()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            LayoutInflaterCompat.setFactory2(inflater, new QMUISkinLayoutInflaterFactory(this, inflater));
        }
        // At this point the activity is not STARTED, so setSkinManager only stores the manager and
        // onStart does the register call.
        setSkinManager(QMUISkinManager.defaultInstance(this));
        if (getSkinManager() != null) {
            getSkinManager().addSkinChangeListener(skinChangeListener);
        }
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        // Styles the bar for the persisted skin at start-up, since the change listener reacts only
        // to later switches.
        applyThemeMode(SkinHelper.getSavedSkinIndex());
        // setRequestedOrientation is called only when the requested value is not already portrait.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // All three fields hold the same binding; inflateBinding must not return null, since
        // getRoot is called on it next.
        binding = viewBinding = mBinding = inflateBinding();
        setContentView(binding.getRoot());
        // BarUtils.setStatusBarColor paints the bar in a view of its own (tag TAG_STATUS_BAR) over
        // the top of the content frame, after a skin switch or a page's own colour: the screen then
        // keeps below it, unless it keeps the bar's room itself (a root fitting system windows, a
        // shown ComTopBarLayout padded by the bar's height).
        ((ViewGroup) binding.getRoot().getParent()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // binding is checked because onDestroy nulls it, and the margin is added only when
                // nothing else keeps the bar's room.
                if ("TAG_STATUS_BAR".equals(child.getTag()) && binding != null
                        && !binding.getRoot().getFitsSystemWindows() && !holdsTopBar(binding.getRoot())) {
                    BarUtils.addMarginTopEqualStatusBarHeight(binding.getRoot());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        // A subclass that opts in must declare at least one @Subscribe method, or
        // EventBus.register throws.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        // Both hooks run once the binding is set; in BaseMvpActivity the presenter is created only
        // after this method returns, so it is still null inside them.
        initListeners();
        initViews();
    }

    public abstract VB inflateBinding();

    /**
     * Depth-first search that stops at the first visible ComTopBarLayout; a hidden one does not
     * count, but its children are still searched.
     */
    private static boolean holdsTopBar(View view) {
        boolean held = view instanceof ComTopBarLayout && view.getVisibility() == View.VISIBLE;
        for (int i = 0; !held && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            held = holdsTopBar(((ViewGroup) view).getChildAt(i));
        }
        return held;
    }

    public void applyStatusBarColor() {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        BarUtils.setStatusBarColor(this, statusBarColor);
    }

    public void applyLightStatusBar() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        BarUtils.setStatusBarColor(this, lightStatusBarMode);
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public QMUISkinManager getSkinManager() {
        return skinManager;
    }

    /**
     * Calls unRegister on the old manager before switching. The new manager gets register right away only if the
     * activity is already STARTED; otherwise onStart makes that call.
     */
    public void setSkinManager(@Nullable QMUISkinManager skinManager) {
        if (this.skinManager != null) {
            this.skinManager.unRegister(this);
        }
        this.skinManager = skinManager;
        if (skinManager != null) {
            if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                skinManager.register(this);
            }
        }

    }

    public boolean isSkinEnabled() {
        return true;
    }

    public boolean shouldCheckGps() {
        return false;
    }

    /**
     * One dialog instance is reused until its confirm click clears it; the listener can be set
     * after showing because the dialog reads it only when clicked.
     */
    public final void checkGpsEnabled() {
        if (this.gpsDialog == null) {
            gpsDialog = new DialogOpenGps(this);
        }
        gpsDialog.showGpsDialog();
        gpsDialog.setOnConfirmListener(view -> openLocationSettings(view));
    }

    private void openLocationSettings(View view) {
        // The dialog is dismissed and dropped so the next check builds a new one, since it is
        // shown with destroy-on-dismiss.
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), gpsRequestCode);
        gpsDialog.dismiss();
        gpsDialog = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getSkinManager() != null) {
            getSkinManager().register(this);
        }
        // Runs on every onStart, so coming back from settings with GPS still off prompts again.
        if (shouldCheckGps() && !GpsUtils.isGpsEnabled(this)) {
            checkGpsEnabled();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getSkinManager() != null) {
            getSkinManager().unRegister(this);
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any loading dialog before the window goes, while the activity is still valid.
        stopLoading();
        if (getSkinManager() != null) {
            getSkinManager().removeSkinChangeListener(skinChangeListener);
        }
        super.onDestroy();
        // Cleared after super.onDestroy so the fields stop holding the view tree.
        binding = viewBinding = mBinding = null;
        if (gpsDialog != null) {
            gpsDialog.dismiss();
        }
        // Uses isRegistered rather than isEventBusEnabled, so a subclass that registered itself is
        // also unregistered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call below for Umeng page statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when a denied permission is marked as never to be asked
        // again; its result returns with settingsRequestCode.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle(getString(R.string.permisssion_title_settings_dialog)).setPositiveButton(getString(R.string.permission_button_setting)).setNegativeButton(getString(R.string.permission_button_cancle)).setRequestCode(settingsRequestCode).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dispatches the result to this activity's callbacks, then to permissionRequester as well
        // when a popup has set it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (permissionRequester != null) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionRequester);
        }
    }
}
