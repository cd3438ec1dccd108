/*
 * Presenter for picking friends. It reads the search keyword from the view, requests matching
 * friends through UserApi and returns the list via onSuccess, with failures going to ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.FriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.FriendListView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class FriendSelectPresenter extends BasePresenter<FriendListView>
{
	private UserApi userService = ApiFactory.create();

	public void loadFriendsForSelect() {
		// The keyword is read at call time, so each call searches with whatever the view holds at
		// that moment.
		String keyword = getView().getKeyword();
		userService.getFriendList(keyword).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<List<FriendBean>>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<List<FriendBean>> data) {
				FriendSelectPresenter.this.getView().onSuccess(data.getData());
			}
		});
	}
}
