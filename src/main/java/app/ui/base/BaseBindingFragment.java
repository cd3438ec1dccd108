/*
 * Base fragment that inflates a ViewBinding, runs one-time setup per view, can register with
 * EventBus and forwards permission results to EasyPermissions. onCreateView builds the binding.
 * onViewCreated registers for events and, unless lazy loading is on, runs initView, initListener
 * and loadData. onResume runs the same setup if it has not yet run, so lazy fragments set up on
 * their first resume. onDestroyView drops the binding and resets the setup flag, so a recreated
 * view repeats setup. Loading indicators are delegated to the host activity.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.view.BaseView;

import com.blankj.utilcode.util.ToastUtils;
import com.velradex.core.R;
import com.velradex.core.ui.activity.BaseActivity;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseBindingFragment<VB extends ViewBinding>
        extends RxFragment implements BaseView, EasyPermissions.PermissionCallbacks {

    /**
     * Valid from onCreateView until onDestroyView sets it to null; use it only while the view
     * exists.
     */
    public VB binding;

    /**
     * Request code passed to the app-settings dialog shown after a permanent denial.
     */
    public static final int SETTINGS_REQUEST_CODE = 99;

    /**
     * Tracks whether initView, initListener and loadData have run; it is reset in onDestroyView, so
     * they run once per view.
     */
    private boolean initialized;

    public abstract VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    public void initView() {

    }

    public void initListener() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The isRegistered check stops the fragment from registering with EventBus twice.
        if (isEventBusEnabled()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        if (!isLazyLoad()) {
            runInitOnce();
        }
    }

    private void runInitOnce() {
        // Called from both onViewCreated and onResume; the flag turns the later call into a no-op,
        // so setup runs once per view.
        if (initialized) return;

        initView();
        initListener();
        loadData();

        initialized = true;
    }

    public void loadData() {

    }

    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial opens the settings dialog; for other denials this method does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permisssion_title_settings_dialog))
                    .setPositiveButton(getString(R.string.permission_button_setting))
                    .setNegativeButton(getString(R.string.permission_button_cancle))
                    .setRequestCode(SETTINGS_REQUEST_CODE)
                    .build()
                    .show();
        }
    }

    @Override
    public void showLoading() {
        // Does nothing when there is no host, when the host is finishing, or when the host is not
        // a BaseActivity.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // A new binding is made for each view, and its root becomes the fragment's view.
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        initialized = false;
        // Unregisters whenever the fragment is registered, even if isEventBusEnabled returns
        // false, so a subclass that registered itself is also released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        runInitOnce();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void stopLoading() {
        // Uses the same guards as showLoading, so the call is dropped when the host is gone or
        // finishing.
        if (getActivity() == null) return;
        if (getActivity().isFinishing()) return;
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).stopLoading();
        }
    }

    @Override
    public void showToastRes(int resId) {
        ToastUtils.showShort(resId);
    }
}
