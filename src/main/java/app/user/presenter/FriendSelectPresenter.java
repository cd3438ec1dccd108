package app.user.presenter;

import com.fenvetro.user.bean.FriendBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.FriendListView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;

import i.b.r0.e_2;

import java.util.List;

public class FriendSelectPresenter extends BasePresenter<FriendListView>
{
	private UserService userService = ApiFactory.create();

	/**
	 * The keyword is read from the view at call time, so later edits need another call.
	 */
	public void loadFriendsForSelect() {
		String keyword = getView().getKeyword();
		userService.getFriendList(keyword).q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<List<FriendBean>>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<List<FriendBean>> data) {
				FriendSelectPresenter.this.getView().onSuccess(data.getData());
			}
		});
	}
}
