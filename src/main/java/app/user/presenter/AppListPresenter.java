/*
 * Drives an AppListView: it loads the app list for the view's app id, deletes an app and then
 * reloads the list, and requests an invite code for the empty-state action. All three calls share
 * one UserApi from ApiFactory and the presenter's getTransformer, and failures reach the view
 * through ErrorHandler.
 */
package app.user.presenter;

import com.fenvetro.user.bean.AppListBean;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.api4.ApiFactory;
import app.api4.UserApi;
import app.account.view.AppListView;
import app.framework.mvp.base.BasePresenter;

import io.reactivex.annotations.NonNull;

public class AppListPresenter extends BasePresenter<AppListView> {
        private UserApi api;

        public AppListPresenter() {
                this.api = ApiFactory.create();
        }

        /**
         * Calls no showLoading, so the reload that deleteApp triggers adds no loading call of its
         * own.
         */
        public void loadAppList() {
                api.getAppList(getView().getAppId())
                        .compose(getTransformer())
                        .subscribe(new ErrorHandler<BaseResp<AppListBean>>(getView()) {
                                @Override
                                public void onNext(@NonNull BaseResp<AppListBean> resp) {
                                        AppListPresenter.this.getView().showAppList(resp.getData());
                                }
                        });

        }

        public void deleteApp(String appId) {
                getView().showLoading();

                api.deleteApplication(appId)
                        .compose(getTransformer())
                        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                                @Override
                                public void onNext(@NonNull BaseResp<String> resp) {
                                        // The server's message is shown first and the list is then
                                        // fetched again, so the deleted entry disappears only
                                        // after a second round trip.
                                        AppListPresenter.this.getView().showToast(resp.getData());
                                        loadAppList();
                                }
                        });

        }

        /**
         * Fetches the invite code for the view's app id and shows the returned string as a toast.
         * Nothing else on the view is updated.
         */
        public void onEmptyAction() {
                getView().showLoading();

                api.getInviteCode(getView().getAppId())
                        .compose(getTransformer())
                        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
                                @Override
                                public void onNext(@NonNull BaseResp<String> resp) {
                                        AppListPresenter.this.getView().showToast(resp.getData());
                                }
                        });
        }
}
