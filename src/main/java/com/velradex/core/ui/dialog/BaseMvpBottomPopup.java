package com.velradex.core.ui.dialog;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.common.core.mvp.BasePresenter;
import app.ui.view.BaseView;
import g.m0.a.b;
import g.m0.a.c_2;
import g.m0.a.d_2;

import i.b.z;

/**
 * MVP 底部弹窗基类
 */
public abstract class BaseMvpBottomPopup<VB extends ViewBinding, T extends BasePresenter> extends BaseBottomPopup<VB> implements BaseView, b<ActivityEvent> {
    private static final String TAG = "BaseMvpBottomPopup";
    /**
     * Drives the lifecycle binders. It only ever emits CREATE in V4 and DESTROY in W4, so G3
     * streams can end only at one of those two events.
     */
    private final i.b.d1.b<ActivityEvent> lifecycleSubject = i.b.d1.b.m8();
    public T presenter;

    public BaseMvpBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void L4() {
        super.L4();
        onPopupReady();
    }

    public void onPopupReady() {
    }

    public abstract T getPresenter();

    @NonNull
    @Override
    @CheckResult
    public <T> c_2<T> O1() {
        return g.m0.a.e.c_2.a(lifecycleSubject);
    }

    @Override
    public void V4() {
        super.V4();
        // CREATE is emitted before the presenter binds, so the presenter subscribes to a subject
        // that has already seen it.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
    }

    @Override
    public void W4() {
        super.W4();
        // DESTROY is emitted before detachView, ending bound streams while the view is still
        // attached.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @CheckResult
    @NonNull
    @Override
    public z<ActivityEvent> a1() {
        return lifecycleSubject.a3();
    }

    @CheckResult
    @NonNull
    @Override
    public <T> c_2<T> G3(@NonNull ActivityEvent untilEvent) {
        return d_2.c(lifecycleSubject, untilEvent);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        ToastUtils.V(msg);
    }

    @Override
    public void showToastRes(int id) {
        super.showToastRes(id);
        ToastUtils.T(id);
    }

    /**
     * Loading requests from the presenter are ignored in this popup; stopLoading is likewise
     * empty.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void stopLoading() {
    }
}
