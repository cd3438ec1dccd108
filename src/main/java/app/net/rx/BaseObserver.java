/*
 * Base RxJava observer that turns the end of a stream into view feedback. Both onComplete and
 * onError stop the view's loading indicator, and onError then maps the throwable to a toast or to
 * a subclass hook. Subclasses supply onNext and the HTTP and API error handlers. onSubscribe does
 * nothing, so the caller must show the loader.
 */
package app.net.rx;

import android.text.TextUtils;

import app.ui.view.BaseView;

import com.google.gson.JsonSyntaxException;
import com.velradex.core.rx.ApiException;
import com.velradex.core.rx.BaseException;

import io.reactivex.Observer;

import java.net.ConnectException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * onError and onComplete call this view without a null check, so it must be set; NoOpView fits
     * when no UI feedback is wanted.
     */
    public BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        view.stopLoading();
        // The checks run in this order and only the first matching branch runs, so an error that
        // matches several types is handled by the earliest one.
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
            // NullPointerException is silently ignored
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

    public abstract void onApiError(ApiException e);

    public abstract void onHttpError(HttpException e);
}
