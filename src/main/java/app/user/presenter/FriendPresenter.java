/*
 * Presenter for the friends list with follow toggling. loadFriends fetches every friend with an
 * empty keyword through one UserApi. follow goes through a second UserApi and ends by posting a
 * FollowEvent. Both subscribe with bindToLifecycle and ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.provider.event.FollowEvent;
import com.fenvetro.user.bean.FriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.FriendListCallback;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FriendPresenter extends BasePresenter<FriendListCallback>
{
	private UserApi userService = ApiFactory.create();
	private UserApi accountService = ApiServiceFactory.create();

	public void loadFriends() {
		// An empty keyword is passed, whereas FriendSelectPresenter passes the view's keyword to
		// the same call.
		userService.getFriendList("").compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<FriendBean>>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<List<FriendBean>> data) {
				FriendPresenter.this.getView().onSuccess(data.getData());
			}
		});
	}

	public void follow(String userCode, boolean follow) {
		// The request does not include the follow flag. After success the reply text goes to
		// showError, then FollowEvent carries userCode and the flag.
		accountService.getQrCode(userCode).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				FriendPresenter.this.getView().showError(data.getData());
				FollowEvent.post(userCode, follow);
			}
		});
	}
}
