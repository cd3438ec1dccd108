package app.framework.mvp.base;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * The presenter base for activities, fragments and popups: the host attaches its view, binds its
 * lifecycle and detaches on destroy. Requests compose one of the transformer getters, so they end
 * with the host.
 */
public class BasePresenter<V> {
    private V view;
    private LifecycleProvider<?> lifecycleProvider;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        onDestroy();
        this.view = null;
    }

    /**
     * Cleanup hook, run when the view is detached.
     */
    public void onDestroy() {
    }

    public V getView() {
        return view;
    }

    public void bindLifecycle(LifecycleProvider<?> provider) {
        this.lifecycleProvider = provider;
    }

    public <T> LifecycleTransformer<T> bindLifecycle() {
        return lifecycleProvider.bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return lifecycleProvider.bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getLifecycleProvider() {
        return lifecycleProvider.bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getTransformer() {
        return lifecycleProvider.bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getLifecycle() {
        return lifecycleProvider.bindToLifecycle();
    }

    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return lifecycleProvider.bindToLifecycle();
    }
}
