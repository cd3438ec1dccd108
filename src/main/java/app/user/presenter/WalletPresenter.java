/*
 * Presenter for the wallet screen. It loads user info and the wallet amount through two UserApi
 * instances as separate requests. Each one drops an empty payload and otherwise hands it to its
 * own view method, so the two can finish in any order.
 */
package app.user.presenter;

import com.fenvetro.provider.db.entity.UserBean;
import com.fenvetro.user.bean.UserWalletBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.WalletView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class WalletPresenter extends BasePresenter<WalletView> {
	private UserApi accountService = ApiServiceFactory.create();
	private UserApi userService = ApiFactory.create();

	public void loadUserInfo() {
		accountService.getUserInfo().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<UserBean> data) {
				// ObjectUtils.isEmpty treats a null bean as empty, so a response without data
				// leaves the view unchanged instead of passing null.
				if (ObjectUtils.isEmpty(data.getData())) {
					return;
				}

				WalletPresenter.this.getView().showUserInfo(data.getData());
			}
		});
	}

	public void loadWallet() {
		userService.getWalletAmount().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<UserWalletBean>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<UserWalletBean> data) {
				// Same guard as for user info: a missing wallet payload skips showUserWallet.
				if (ObjectUtils.isEmpty(data.getData())) {
					return;
				}

				WalletPresenter.this.getView().showUserWallet(data.getData());
			}
		});
	}
}
