package app.common2;

import android.text.TextUtils;

import app.ui.view.BaseView;

import com.google.gson.JsonSyntaxException;
import com.velradex.core.rx.ApiException;
import com.velradex.core.rx.BaseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

import retrofit2.HttpException;

/**
 * The request subscriber: subclasses give onNext; errors end the loading state and are shown to
 * the view as toasts, in the same order as app.net.rx.BaseObserver.
 */
public abstract class ErrorHandler<T> implements Observer<T> {

    public BaseView view;

    public ErrorHandler(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        view.stopLoading();
        if (e instanceof HttpException) {
            onHttpError((HttpException) e);
        } else if (e instanceof ApiException) {
            onApiError((ApiException) e);
        } else if (e instanceof BaseException) {
            BaseException ae = (BaseException) e;
            if (!TextUtils.isEmpty(ae.msg)) {
                view.showToast(ae.msg);
            }
        } else if (e instanceof JsonSyntaxException) {
            view.showToast("数据类型转换错误");
        } else if (e instanceof ConnectException) {
            view.showToast("网络繁忙");
        } else if (e instanceof NullPointerException) {
            // silently ignored
        } else if (!TextUtils.isEmpty(e.getMessage())) {
            view.showToast(e.getMessage());
        } else {
            view.showToast("服务器繁忙");
        }
    }

    @Override
    public void onComplete() {
        view.stopLoading();
    }

    public void onApiError(ApiException e) {
        if (!TextUtils.isEmpty(e.msg)) {
            view.showToast(e.msg);
        }
    }

    public void onHttpError(HttpException e) {
        view.showToast("网络繁忙");
    }
}
