/*
 * Turns a BaseResp into a one-item Boolean stream when its code is ResultCodes.SUCCESS_CODE, and
 * otherwise into a BaseException error with the response's code and message.
 */
package app.net.rx;

import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.rx.BaseException;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

public class BoolResultMapper implements Function<BaseResp, Observable<Boolean>> {
    @Override
    public Observable<Boolean> apply(BaseResp data) {
        // On success the raw success field is cast and unboxed to boolean, so it must hold a
        // non-null Boolean.
        if (data.getCode() == ResultCodes.SUCCESS_CODE) {
            //data.success为boolean类型
            return Observable.just((boolean) data.success);
        } else {
            return Observable.error(new BaseException(data.code, data.message));
        }
    }
}
