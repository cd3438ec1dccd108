/*
 * Adds a presenter to the binding fragment. The presenter is created and attached before the base
 * onViewCreated runs setup, so initView and loadData can already use it, and it is detached after
 * the base onDestroyView. onPresenterResume runs on each resume after the base setup check, and
 * reloadData calls loadData again without the once-per-view guard.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.framework.mvp.base.BasePresenter;

public abstract class BasePresenterFragment<VB extends ViewBinding, T extends BasePresenter>
        extends BaseBindingFragment<VB> {
    public T presenter;

    public abstract T createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    public void reloadData() {
        loadData();
    }
}
