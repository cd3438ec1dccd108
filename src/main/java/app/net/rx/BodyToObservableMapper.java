/*
 * Wraps an OkHttp response body, unchanged, in a one-item Observable; the Function-to-Observable
 * shape suits flatMap, and the body is never inspected.
 */
package app.net.rx;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import okhttp3.ResponseBody;

public class BodyToObservableMapper implements Function<ResponseBody, Observable<ResponseBody>> {
    @Override
    public Observable<ResponseBody> apply(@org.jetbrains.annotations.NotNull ResponseBody body) throws Exception {
        return Observable.just(body);
    }
}
