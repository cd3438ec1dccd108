package app.user.presenter;

import com.fenvetro.user.bean.MyAppsBean;
import com.velradex.core.data.protocol.BaseResp;

import app.account.view.MyAppsView;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;

import io.reactivex.annotations.NonNull;

/**
 * Each account action shows the server's message as a toast, then calls a different view method:
 * showError, showEmpty, onAccountReset or hideLoading.
 */
public class BindAccountPresenter extends BasePresenter<MyAppsView>
{
	private UserApi userService = ApiFactory.create();
	private ApplicationRepository bindService = RepositoryFactory.create();

	public void bindAccount(String appName) {
		bindService.bindAccount(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().showError();
			}
		});
	}

	public void verifyAccount(String appName) {
		bindService.verifyAccount(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().showEmpty();
			}
		});
	}

	public void resetAccount(String appName) {
		bindService.resetAccount(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().onAccountReset();
			}
		});
	}

	public void cancelAccount(String appName) {
		bindService.cancelAccount(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().hideLoading();
			}
		});
	}

	/**
	 * Only this method calls showLoading. The four account actions send their requests without it.
	 */
	public void loadMyApps() {
		getView().showLoading();
		userService.getMyApplications().compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<MyAppsBean>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<MyAppsBean> data) {
				BindAccountPresenter.this.getView().showMyApps(data.getData());
			}
		});
	}
}
