/*
 * Presenter for the list of banks a card can be bound to. loadBindableBanks shows loading on the
 * view, requests the list through UserApi composed with bindToLifecycle, and passes the response's
 * data list to showCanBindBanks. Errors go to ErrorHandler built with the same view.
 */
package app.user.presenter;

import com.fenvetro.user.bean.CanBindBank;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.CanBindBankView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BankCardPresenter extends BasePresenter<CanBindBankView>
{
	private UserApi userService = ApiFactory.create();

	public void loadBindableBanks() {
		getView().showLoading();
		userService.getBindableBanks().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<CanBindBank>>>(getView()) {
			@Override
			public void onNext(@NotNull BaseResp<List<CanBindBank>> data) {
				BankCardPresenter.this.getView().showCanBindBanks(data.getData());
			}
		});
	}
}
