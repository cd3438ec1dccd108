package com.velradex.core.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import app.common.core.config.AppConfig;
import app.skin.SkinHelper;
import com.blankj.utilcode.util.BarUtils;

/**
 * 基础 CenterPopup, 封装 ViewBinding 和换肤管理
 */
public abstract class BaseCenterPopup<VB extends ViewBinding> extends CenterPopupView {
    public VB binding;
    /** The same binding, under the name some popups use. */
    public VB viewBinding;
    private QMUISkinManager skinManager = null;

    public BaseCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        // The skin manager is set before binding. Saved skin index 2 gives the window status bar
        // -1; other indices use AppConfig.STATUS_BAR_COLOR.
        super.onCreate();
        setSkinManager(SkinHelper.getInstance().getSkinManager());
        binding = viewBinding = getViewBinding();
        if (dialog != null) {
            if (SkinHelper.getSavedSkinIndex() == 2) {
                BarUtils.setStatusBarColor(dialog.getWindow(), -1);
            } else {
                BarUtils.setStatusBarColor(dialog.getWindow(), AppConfig.STATUS_BAR_COLOR);
            }
        }
        initListeners();
        initViews();
    }

    /**
     * Hooks run at the end of onCreate, once binding is set (listeners first, as in BaseActivity).
     */
    public void initListeners() {
    }

    public void initViews() {
    }

    /**
     * 获取 ViewBinding 实例
     */
    public abstract VB getViewBinding();

    /**
     * 获取 contentView
     */
    public View getContentView() {
        // The view inflated from getImplLayoutId, which exists once onCreate runs.
        return getPopupImplView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (skinManager != null) {
            skinManager.unRegister(this);
        }
        binding = viewBinding = null;
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    public void showToastRes(int id) {
        ToastUtils.showShort(id);
    }

    /**
     * Calls unRegister on the previous manager. The new one gets register only when isShow() is true; null just
     * unregisters.
     */
    public void setSkinManager(@Nullable QMUISkinManager skinManager) {
        if (this.skinManager != null) {
            this.skinManager.unRegister(this);
        }
        this.skinManager = skinManager;
        if (isShow() && skinManager != null) {
            this.skinManager.register(this);
        }
    }
}
