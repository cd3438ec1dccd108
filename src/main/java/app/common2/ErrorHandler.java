package app.common2;

import android.text.TextUtils;

import app.net.rx.BaseObserver;
import app.ui.view.BaseView;

import com.velradex.core.rx.ApiException;

import retrofit2.HttpException;

/**
 * The request subscriber: subclasses give onNext; errors end the loading state and are shown to
 * the view as toasts by app.net.rx.BaseObserver's ladder, with these default handlers.
 */
public abstract class ErrorHandler<T> extends BaseObserver<T> {

    public ErrorHandler(BaseView view) {
        super(view);
    }

    @Override
    public void onApiError(ApiException e) {
        if (!TextUtils.isEmpty(e.msg)) {
            view.showToast(e.msg);
        }
    }

    @Override
    public void onHttpError(HttpException e) {
        view.showToast("网络繁忙");
    }
}
