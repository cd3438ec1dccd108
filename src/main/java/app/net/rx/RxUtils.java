/*
 * Runs a stream's subscription work on the RxJava io scheduler and delivers its events on the
 * Android main thread; wrap, transform and schedule all just delegate to applySchedulers.
 */
package app.net.rx;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@SuppressWarnings("ALL")
public class RxUtils {
    /**
     * subscribeOn moves the upstream's work to the io pool, and observeOn hands each event to the
     * main thread so observers can touch views.
     */
    public static <T> Observable<T> applySchedulers(final Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Observable<T> wrap(final Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Observable<T> transform(final Observable<T> upstream) {
        return applySchedulers(upstream);
    }

    public static <T> Observable<T> schedule(final Observable<T> upstream) {
        return applySchedulers(upstream);
    }
}
