/*
 * Presenter for setting or changing the payment password. sendVerifyCode requests an SMS code for
 * the stored phone, and the view starts its countdown on success. setPayPassword validates the
 * view's fields, posts the new password with the code, then marks the local user as having one and
 * tells the view.
 */
package app.user.presenter;

import android.text.TextUtils;

import com.fenvetro.provider.db.entity.UserBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.PayPasswordView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.data.db.UserManager;
import app.framework.mvp.base.BasePresenter;
import app.user.api.ApiServiceFactory;

import io.reactivex.annotations.NonNull;

public class PayPasswordPresenter extends BasePresenter<PayPasswordView>
{
	private UserApi accountService = ApiServiceFactory.create();
	private UserApi userService = ApiFactory.create();

	/**
	 * Needs a current user, since its phone is read without a null check. The view's
	 * startCountdown() runs only after the request succeeds.
	 */
	public void sendVerifyCode(String verifyCode) {
		getView().showLoading();
		accountService.sendSmsCodeOfType(2, verifyCode, UserManager.getInstance().getCurrentUser().getPhone()).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				PayPasswordPresenter.this.getView().startCountdown();
			}
		});
	}

	/**
	 * The checks run in a fixed order and the first failure shows its toast and stops. For
	 * example, "123456" with "123465" gives the mismatch toast, and the code is never read.
	 * getPassword and getConfirmPassword must not return null, since length() is called on them.
	 */
	public void setPayPassword() {
		String payPassword = getView().getPassword();
		String confirmPayPassword = getView().getConfirmPassword();

		if (payPassword.length() == 0) {
			getView().showToast("请输入交易密码");
			return;
		}

		if (confirmPayPassword.length() == 0) {
			getView().showToast("请确认密码");
			return;
		}

		if (!payPassword.equals(confirmPayPassword)) {
			getView().showToast("两次密码输入不一致");
			return;
		}

		String code = getView().getCode();

		// TextUtils.isEmpty also accepts null here, unlike the length checks on the passwords.
		if (TextUtils.isEmpty(code)) {
			getView().showToast("请输入验证码");
			return;
		}

		getView().showLoading();
		userService.updatePayPassword(payPassword, code).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				// isEditMode picks the "changed" or the "set" wording.
				PayPasswordPresenter.this.getView().showToast(PayPasswordPresenter.this.getView().isEditMode() ? "交易密码修改成功" : "交易密码设置成功");
				// Persisting the flag through insert means later reads of the current user see a
				// payment password as set without another server call.
				UserBean currentUser = UserManager.getInstance().getCurrentUser();
				if (currentUser != null) {
					currentUser.setIsSetPayPassword(1);
					UserManager.getInstance().insert(currentUser);
				}
				// Called even when there is no current user to update.
				PayPasswordPresenter.this.getView().onPayPasswordSaved();
			}
		});
	}
}
