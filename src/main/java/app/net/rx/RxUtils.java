package app.net.rx;

import i.b.z;

@SuppressWarnings("ALL")
public class RxUtils {
    /**
     * One place that applies both scheduler calls, so each request is wrapped the same way.
     */
    public static <T> z<T> applySchedulers(final z<T> upstream) {
        return upstream.H5(i.b.c1.b.c())
                .Z3(i.b.q0.d.a.c());
    }
}
