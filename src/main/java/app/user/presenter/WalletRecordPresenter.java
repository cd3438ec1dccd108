/*
 * Fetches the wallet list through a user API created in the constructor and reports it to the
 * bound WalletListCallback, sending failures to an ErrorHandler built on the same view.
 */
package app.user.presenter;

import com.fenvetro.user.bean.WalletListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.WalletListCallback;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

/**
 * Loads the wallet list and passes the whole payload to onSuccess, without checking or filtering
 * it.
 */
public class WalletRecordPresenter extends BasePresenter<WalletListCallback> {
    private UserApi api;

    public WalletRecordPresenter() {
        this.api = ApiFactory.create();
    }

    public void loadWalletList() {
        // This request is composed with getTransformer() rather than getLifecycleProvider().
        api.getWalletList()
                .compose(getTransformer())
                .subscribe(new ErrorHandler<BaseResp<List<WalletListBean>>>(getView()) {
                    @Override
                    public void onNext(@NonNull BaseResp<List<WalletListBean>> resp) {
                        // The qualified this makes sure it is the presenter's getView that is
                        // called from inside the anonymous ErrorHandler.
                        WalletRecordPresenter.this.getView().onSuccess(resp.getData());
                    }
                });
    }
}
