/*
 * Presenter for the payment bank list. loadBankList shows loading, fetches getPayBankList through
 * UserApi and hands the data list to showBankList. Failures are left to ErrorHandler, which is
 * built with the view.
 */
package app.user.presenter;

import com.fenvetro.user.bean.BankListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.BankListView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BankListPresenter extends BasePresenter<BankListView>
{
	private UserApi userService = ApiFactory.create();

	public void loadBankList() {
		getView().showLoading();
		userService.getPayBankList().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<BankListBean>>>(getView()) {
			@Override
			public void onNext(@NotNull BaseResp<List<BankListBean>> data) {
				BankListPresenter.this.getView().showBankList(data.getData());
			}
		});
	}
}
