/*
 * Passes a BaseResp through unchanged when its code equals ResultCodes.SUCCESS_CODE. Otherwise it
 * fails the stream with a BaseException that carries the response's code and message, which
 * BaseObserver shows as a toast.
 */
package app.net.rx;

import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.rx.BaseException;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class BaseRespMapper<T> implements Function<BaseResp<T>, Observable<BaseResp<T>>> {
    @Override
    public Observable<BaseResp<T>> apply(BaseResp<T> data) {
        if (data.getCode() == ResultCodes.SUCCESS_CODE) {
            //data.success为T类型
            return Observable.just(data);
        } else {
            return Observable.error(new BaseException(data.code, data.message));
        }
    }
}
