/*
 * Presenter for the user's applications. It pairs an ApplicationRepository for four per-app
 * actions with a UserApi used only to load the app list. Each action takes an appName, subscribes
 * once with bindToLifecycle, and drives the view only from onNext.
 */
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
 * Each app action shows the server's message as a toast, then calls its view callback:
 * collect, delete, remove from history or cancel collection.
 */
public class BindAccountPresenter extends BasePresenter<MyAppsView>
{
	private UserApi userService = ApiFactory.create();
	/**
	 * Used only by the four per-app actions below; loadMyApps goes through userService instead.
	 */
	private ApplicationRepository bindService = RepositoryFactory.create();

	/**
	 * Sends a collectApplication request for appName. The toast shows whatever string the server
	 * returns, before onAccountBound runs.
	 */
	public void bindAccount(String appName) {
		bindService.collectApplication(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().onAccountBound();
			}
		});
	}

	/**
	 * Sends a deleteApplication request; onAccountVerified runs only after a successful response
	 * and the toast.
	 */
	public void verifyAccount(String appName) {
		bindService.deleteApplication(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().onAccountVerified();
			}
		});
	}

	/**
	 * Sends a deleteViewHistory request for appName, then calls onAccountUnbound after showing the
	 * returned text.
	 */
	public void unbindAccount(String appName) {
		bindService.deleteViewHistory(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().onAccountUnbound();
			}
		});
	}

	/**
	 * Sends a cancelCollection request for appName; onAccountCancelled follows the toast on
	 * success.
	 */
	public void cancelAccount(String appName) {
		bindService.cancelCollection(appName).compose(bindToLifecycle()).subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
			@Override
			public void onNext(@NonNull BaseResp<String> data) {
				BindAccountPresenter.this.getView().showToast(data.getData());
				BindAccountPresenter.this.getView().onAccountCancelled();
			}
		});
	}

	/**
	 * Unlike the actions above, only this load shows loading first. The whole MyAppsBean payload
	 * goes to showMyApps unchanged.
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
