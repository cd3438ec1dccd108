package app.user.presenter;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.UserWalletBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.WalletView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.user.api.UserApi;

import g.g.a.c.n0;

import i.b.r0.e_2;

public class WalletPresenter extends BasePresenter<WalletView> {
	private UserApi accountService = ApiServiceFactory.create();
	private UserService userService = ApiFactory.create();

	/**
	 * Neither load shows a loading indicator. Each runs on its own, so the two view updates may
	 * arrive in either order.
	 */
	public void loadUserInfo() {
		accountService.getUserInfo().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<UserBean>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<UserBean> data) {
				// When this check on getData() holds, the view is left untouched and keeps what it
				// showed before.
				if (n0.n(data.getData())) {
					return;
				}

				WalletPresenter.this.getView().showUserInfo(data.getData());
			}
		});
	}

	public void loadWallet() {
		userService.getWalletAmount().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<UserWalletBean>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<UserWalletBean> data) {
				if (n0.n(data.getData())) {
					return;
				}

				WalletPresenter.this.getView().showUserWallet(data.getData());
			}
		});
	}
}
