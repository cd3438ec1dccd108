package app.user.presenter;

import com.fenvetro.user.bean.BankListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.BankListView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;

import o.c.a.d_2;

import java.util.List;

public class BankListPresenter extends BasePresenter<BankListView>
{
	private UserService userService = ApiFactory.create();

	/**
	 * Shows loading before the request. The list is passed to the view unchecked.
	 */
	public void loadBankList() {
		getView().showLoading();
		userService.getPayBankList().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<BankListBean>>>(getView()) {
			@Override
			public void onNext(@d_2 BaseResp<List<BankListBean>> data) {
				BankListPresenter.this.getView().showBankList(data.getData());
			}
		});
	}
}
