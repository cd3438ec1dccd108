/*
 * Presenter for the current user's level banner. It reads the user code from UserManager, requests
 * the banner through UserApi, and passes the payload to showLevelBanner unless the response itself
 * is empty.
 */
package app.user.presenter;

import com.fenvetro.provider.bean.LevelBannerBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.LevelBannerView;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.api4.UserApi;

import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

public class LevelBannerPresenter extends BasePresenter<LevelBannerView>
{
	private UserApi accountService = ApiServiceFactory.create();

	public void loadLevelBanner() {
		// Needs a logged-in user; a null current user fails here, before any request is made.
		String userCode = UserManager.getInstance().getCurrentUser().getUserCode();
		accountService.getLevelBanner(userCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<LevelBannerBean>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<LevelBannerBean> data) {
				// The check is on the response object, not its payload, so a null getData() is
				// still passed to the view.
				if (ObjectUtils.isEmpty(data)) {
					return;
				}

				LevelBannerPresenter.this.getView().showLevelBanner(data.getData());
			}
		});
	}
}
