/*
 * Presenter for the list of accounts the user follows, plus follow toggling. loadFollowers pages
 * through the list via one UserApi. follow sends a request via a second UserApi, shows its reply
 * and posts a FollowEvent.
 */
package app.user.presenter;

import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.user.bean.FansBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.FollowListView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FollowersPresenter extends BasePresenter<FollowListView>
{
	private UserApi userService = ApiFactory.create();
	private UserApi accountService = ApiServiceFactory.create();

	public void follow(String userCode, boolean follow) {
		// The request carries only userCode. The follow flag is only forwarded in FollowEvent,
		// which is posted after showError displays the returned string.
		accountService.getQrCode(userCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				FollowersPresenter.this.getView().showError(data.getData());
				FollowEvent.post(userCode, follow);
			}
		});
	}

	public void loadFollowers(int page, String keyword) {
		// Fixed page size of 20. The whole data list goes to showFollowList, including an empty
		// one.
		userService.getFollowers(page, 20, keyword).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<FansBean>>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<List<FansBean>> data) {
				FollowersPresenter.this.getView().showFollowList(data.getData());
			}
		});
	}
}
