package app.net.rx;

import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.rx.BaseException;

import i.b.v0.o_2;
import i.b.z;

public class BaseRespMapper<T> implements o_2<BaseResp<T>, z<BaseResp<T>>> {
    @Override
    public z<BaseResp<T>> apply(BaseResp<T> data) {
        // Same check as BoolResultMapper, but on success the whole response is passed on, not just
        // one field.
        if (data.getCode() == ResultCodes.SUCCESS_CODE) {
            //data.success为T类型
            return z.k3(data);
        } else {
            return z.d2(new BaseException(data.code, data.message));
        }
    }
}
