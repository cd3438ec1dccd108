/*
 * Adds a presenter to BaseActivity. After the base onCreate has inflated the binding and run
 * initListeners and initViews, createPresenter is called; a non-null result is attached and bound
 * to this activity's lifecycle, and initData runs last. onDestroy detaches the presenter after the
 * base teardown.
 */
package com.velradex.core.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.framework.mvp.base.BasePresenter;

public abstract class BaseMvpActivity<VB extends ViewBinding, T extends BasePresenter> extends BaseActivity<VB> {
    public T presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        initData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            onPresenterResume();
        }
    }

    public void onPresenterResume() {
    }

    public abstract T createPresenter();

    public void initData() {
    }
}
