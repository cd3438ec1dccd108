/*
 * Presenter for the user's QR card. loadUserInfo shows loading, fetches the user and hands it to
 * showUserInfo. generateQrCode encodes a string with the user code into a bitmap on an io thread
 * and passes it to showQrCode on the main thread. The two calls are independent and can run in
 * either order.
 */
package app.user.presenter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.UserAvatarView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import io.reactivex.annotations.NonNull;

public class QrCodePresenter extends BasePresenter<UserAvatarView>
{
	private UserApi accountService = ApiServiceFactory.create();
	private UserApi userService = ApiFactory.create();

	public void loadUserInfo() {
		getView().showLoading();
		accountService.getUserInfo().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<UserBean>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<UserBean> data) {
				QrCodePresenter.this.getView().showUserInfo(data.getData());
			}
		});
	}

	@SuppressLint({"CheckResult"})
	public void generateQrCode(String userCode) {
		// Encode the QR bitmap off the main thread, then show it on the main thread
		io.reactivex.Observable.just(userCode)
				.compose(bindToLifecycle())
				.observeOn(io.reactivex.schedulers.Schedulers.io())
				.map((code) -> cn.bingoogolapple.qrcode.zxing.QRCodeEncoder.syncEncodeQRCode("LChat:userCode=" + userCode, 300))
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe((bitmap) -> showQrCode(bitmap));
	}

	private void showQrCode(Bitmap bitmap) throws Exception {
		getView().showQrCode(bitmap);
	}
}
