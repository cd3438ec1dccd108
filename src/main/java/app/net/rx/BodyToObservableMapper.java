package app.net.rx;

import i.b.v0.o_2;
import i.b.z;

import okhttp3.ResponseBody;

/**
 * The body is handed on unchanged; no status check or parsing happens here.
 */
public class BodyToObservableMapper implements o_2<ResponseBody, z<ResponseBody>> {
    @Override
    public z<ResponseBody> apply(@o.c.a.d_2 ResponseBody body) throws Exception {
        return z.k3(body);
    }
}
