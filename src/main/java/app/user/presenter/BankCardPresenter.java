package app.user.presenter;

import com.fenvetro.user.bean.CanBindBank;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.CanBindBankView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;

import o.c.a.d_2;

import java.util.List;

public class BankCardPresenter extends BasePresenter<CanBindBankView>
{
	private UserService userService = ApiFactory.create();

	/**
	 * Shows loading before the request. The list reaches the view unchecked.
	 */
	public void loadBindableBanks() {
		getView().showLoading();
		userService.getBindableBanks().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<CanBindBank>>>(getView()) {
			@Override
			public void onNext(@d_2 BaseResp<List<CanBindBank>> data) {
				BankCardPresenter.this.getView().showCanBindBanks(data.getData());
			}
		});
	}
}
