/*
 * Gives a bottom popup its own presenter and RxLifecycle provider. onCreate runs after the base
 * popup has set the binding and its hooks; it emits CREATE, builds the presenter through
 * getPresenter and attaches it. onDismiss emits DESTROY and detaches the presenter. Streams bound
 * through this popup therefore end when it is dismissed, not when the host activity goes. Loading
 * requests from the presenter do nothing, and toasts go through the base popup.
 */
package com.velradex.core.ui.dialog;

import android.content.Context;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.trello.rxlifecycle2.android.ActivityEvent;

import app.framework.mvp.base.BasePresenter;
import app.ui.view.BaseView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * MVP 底部弹窗基类
 */
public abstract class BaseMvpBottomPopup<VB extends ViewBinding, T extends BasePresenter> extends BaseBottomPopup<VB> implements BaseView, LifecycleProvider<ActivityEvent> {
    private static final String TAG = "BaseMvpBottomPopup";
    /**
     * Drives the lifecycle binders. It only ever emits CREATE in onCreate and DESTROY in onDismiss, so bindUntilEvent
     * streams can end only at one of those two events.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    public T presenter;

    public BaseMvpBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onShow() {
        super.onShow();
        // onPopupReady runs each time the popup is shown, after the base onShow.
        onPopupReady();
    }

    public void onPopupReady() {
    }

    public abstract T getPresenter();

    @NonNull
    @Override
    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // bindActivity ends a stream at the event that matches the latest one, so streams bound
        // after CREATE end at the DESTROY sent in onDismiss.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        // getPresenter may return null, and then nothing is attached or detached.
        presenter = getPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // From here the subject's latest value is DESTROY, which any later subscriber receives
        // first.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @CheckResult
    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @CheckResult
    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent untilEvent) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, untilEvent);
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showToastRes(int id) {
        super.showToastRes(id);
    }

    /**
     * Presenter loading calls have no visible effect in this popup.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void stopLoading() {
    }
}
