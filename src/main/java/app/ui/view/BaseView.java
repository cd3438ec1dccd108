/*
 * View contract that BaseObserver drives to stop loading and to show error toasts.
 */
package app.ui.view;

public interface BaseView {
    void showLoading();

    void showToast(String msg);

    void stopLoading();

    void showToastRes(int resId);
}
