package app.user.presenter;

import com.fenvetro.user.bean.WalletListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.WalletListView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;

import i.b.r0.e_2;

import java.util.List;

public class WalletListPresenter extends BasePresenter<WalletListView> {
    private UserService userService = ApiFactory.create();

    /**
     * Fetches the whole list at once, with no paging and no loading indicator. The list reaches
     * the view as returned.
     */
    public void loadWalletList() {
        userService.getWalletList().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<WalletListBean>>>(getView()) {
            @Override
            public void onNext(@e_2 BaseResp<List<WalletListBean>> data) {
                WalletListPresenter.this.getView().onSuccess(data.getData());
            }
        });
    }
}
