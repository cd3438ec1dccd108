package app.user.presenter;

import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.user.bean.FriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.FriendListCallback;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.user.api.UserApi;

import i.b.r0.e_2;

import java.util.List;

public class FriendPresenter extends BasePresenter<FriendListCallback>
{
	private UserService userService = ApiFactory.create();
	private UserApi accountService = ApiServiceFactory.create();

	/**
	 * Always sends an empty keyword, unlike FriendSelectPresenter, which sends the view's keyword.
	 */
	public void loadFriends() {
		userService.getFriendList("").q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<FriendBean>>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<List<FriendBean>> data) {
				FriendPresenter.this.getView().onSuccess(data.getData());
			}
		});
	}

	/**
	 * The FollowEvent carries the requested state. It is posted only on success, after the view is
	 * updated.
	 */
	public void follow(String userCode, boolean follow) {
		accountService.getQrCode(userCode).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<String> data) {
				FriendPresenter.this.getView().showError(data.getData());
				FollowEvent.post(userCode, follow);
			}
		});
	}
}
