package app.user.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.UserAvatarView;
import app.api4.ApiFactory;
import app.api4.UserService;
import app.common2.ErrorHandler;
import app.mvp.BasePresenter;
import app.user.api.ApiServiceFactory;
import app.user.api.UserApi;

import i.b.r0.e_2;

public class QrCodePresenter extends BasePresenter<UserAvatarView>
{
	private UserApi accountService = ApiServiceFactory.create();
	private UserService userService = ApiFactory.create();

	/**
	 * Shows loading first. The user info goes to the view as returned.
	 */
	public void loadUserInfo() {
		getView().showLoading();
		accountService.getUserInfo().q0(bindToLifecycle()).a(new ErrorHandler<BaseResp<UserBean>>(getView()) {
			@Override
			public void onNext(@e_2 BaseResp<UserBean> data) {
				QrCodePresenter.this.getView().showUserInfo(data.getData());
			}
		});
	}

	/**
	 * Encodes the prefix plus the code, so "abc" gives "LChat:userCode=abc". The lambda ignores
	 * its parameter and uses the captured userCode, which holds the same value.
	 */
	@SuppressLint({"CheckResult"})
	public void generateQrCode(String userCode) {
		// Encode the QR bitmap off the main thread, then show it on the main thread
		i.b.z.k3(userCode)
				.q0(bindToLifecycle())
				.Z3(i.b.c1.b.c())
				.y3((code) -> f.a.a.b.c_2.d("LChat:userCode=" + userCode, 300))
				.Z3(i.b.q0.d.a.c())
				.C5((bitmap) -> showQrCode(bitmap));
	}

	private void showQrCode(Bitmap bitmap) throws Exception {
		getView().showQrCode(bitmap);
	}
}
