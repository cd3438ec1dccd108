package com.velradex.core.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import app.common.core.config.AppConfig;
import app.skin.SkinHelper;
import g.g.a.c.f_2;

/**
 * 基础 BottomPopup, 封装 ViewBinding 和换肤管理
 */
public abstract class BaseBottomPopup<VB extends ViewBinding> extends BottomPopupView {
    public VB binding;
    private QMUISkinManager skinManager = null;

    public BaseBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void V4() {
        // The skin manager is set before binding. Saved skin index 2 gives the window status bar
        // -1; other indices use AppConfig.STATUS_BAR_COLOR.
        super.V4();
        setSkinManager(SkinHelper.getInstance().getSkinManager());
        binding = getViewBinding();
        // The window update is skipped entirely when m is null.
        if (m != null) {
            if (SkinHelper.getSavedSkinIndex() == 2) {
                f_2.x(m.getWindow(), -1);
            } else {
                f_2.x(m.getWindow(), AppConfig.STATUS_BAR_COLOR);
            }
        }
    }

    /**
     * 获取 ViewBinding 实例
     */
    public abstract VB getViewBinding();

    /**
     * 获取 contentView
     */
    public View getContentView() {
        // When the container has no child, H4 is called and null is returned, and binding on it
        // fails.
        if (u_2.getChildAt(0) == null) {
            H4();
        }
        return u_2.getChildAt(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (skinManager != null) {
            skinManager.H(this);
        }
        binding = null;
    }

    public void showToast(String msg) {
        ToastUtils.V(msg);
    }

    public void showToastRes(int id) {
        ToastUtils.T(id);
    }

    /**
     * Calls H on the previous manager. The new one gets x only when U4() is true; null just
     * unregisters.
     */
    public void setSkinManager(@Nullable QMUISkinManager skinManager) {
        if (this.skinManager != null) {
            this.skinManager.H(this);
        }
        this.skinManager = skinManager;
        if (U4() && skinManager != null) {
            this.skinManager.x(this);
        }
    }
}
