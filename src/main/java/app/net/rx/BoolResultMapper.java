package app.net.rx;

import com.velradex.core.data.protocol.BaseResp;
import com.velradex.core.rx.BaseException;

import i.b.v0.o_2;
import i.b.z;

public class BoolResultMapper implements o_2<BaseResp, z<Boolean>> {
    @Override
    public z<Boolean> apply(BaseResp data) {
        // Only code 200 counts as success; any other code becomes a BaseException carrying the
        // server code and message.
        if (data.getCode() == ResultCodes.SUCCESS_CODE) {
            //data.success为boolean类型
            return z.k3((boolean) data.success);
        } else {
            return z.d2(new BaseException(data.code, data.message));
        }
    }
}
