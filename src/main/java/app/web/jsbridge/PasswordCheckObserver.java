/*
 * Receives the server's pay-password verification result for JsBridge.checkPayPassword. Only when
 * the data is exactly "true" does it call submitPayment with the pay type, amount, order number
 * and bank card id it was built with. Empty data or any other value submits nothing.
 */
package app.web.jsbridge;

import io.reactivex.annotations.NonNull;
import com.velradex.core.data.protocol.BaseResp;

import app.ui.view.BaseView;
import app.common2.ErrorHandler;
import app.utils.common.core.StringUtils;


public class PasswordCheckObserver extends ErrorHandler<BaseResp<String>> {
    private final JsBridge jsBridge;
    private final int payType;
    private final String amount;
    private final String orderNo;
    private final long bankCardId;

    public PasswordCheckObserver(JsBridge jsBridge, BaseView baseView, int payType, String amount, String orderNo, long bankCardId) {
        super(baseView);
        this.jsBridge = jsBridge;
        this.payType = payType;
        this.amount = amount;
        this.orderNo = orderNo;
        this.bankCardId = bankCardId;
    }

    @Override
    public void onNext(@NonNull BaseResp<String> resp) {
        if(StringUtils.isEmptyText(resp.getData())) return;
        if(resp.getData().equals("true")){
            jsBridge.submitPayment(payType,amount,orderNo,bankCardId);
        }
    }
}
