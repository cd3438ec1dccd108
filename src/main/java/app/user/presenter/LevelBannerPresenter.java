package app.user.presenter;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.LevelBannerView;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.mvp.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.user.api.UserApi;

import g.g.a.c.n0;

import i.b.r0.e_2;

public class LevelBannerPresenter extends BasePresenter<LevelBannerView>
{
	private UserApi accountService = ApiServiceFactory.create();

	/**
	 * Requires a current user, read without a null check. The check below tests the whole
	 * response, not getData(); the data itself reaches the view unchecked.
	 */
	public void loadLevelBanner() {
		String userCode = UserManager.getInstance().getCurrentUser().getUserCode();
		accountService.getLevelBanner(userCode).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<LevelBannerBean>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<LevelBannerBean> data) {
				if (n0.n(data)) {
					return;
				}

				LevelBannerPresenter.this.getView().showLevelBanner(data.getData());
			}
		});
	}
}
