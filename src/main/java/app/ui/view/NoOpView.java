/*
 * BaseView whose methods all do nothing, for callers such as BaseObserver that need a view but
 * should give no UI feedback.
 */
package app.ui.view;

public class NoOpView implements BaseView {
    @Override
    public void showLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showToastRes(int resId) {

    }
}
