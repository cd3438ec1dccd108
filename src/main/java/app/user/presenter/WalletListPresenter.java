/*
 * Presenter for the wallet list. loadWalletList fetches the list through UserApi and passes the
 * data to onSuccess; failures go to ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.WalletListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.WalletListView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class WalletListPresenter extends BasePresenter<WalletListView> {
    private UserApi userService = ApiFactory.create();

    public void loadWalletList() {
        // No loading state is shown, and the list is passed on even when it is empty or null.
        userService.getWalletList().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<WalletListBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<WalletListBean>> data) {
                WalletListPresenter.this.getView().onSuccess(data.getData());
            }
        });
    }
}
