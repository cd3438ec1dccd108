/*
 * Loads three application groups for a TopAppView in a single request. loadSelectApps shows the
 * loading state and fetches the self-publish list. On success, it passes the response's
 * application, collection and history lists to the view's top, middle and bottom sections, in that
 * order.
 */
package app.select.presenter;

import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;
import app.publish.view.TopAppView;

import androidx.annotation.NonNull;

public class SelectAppPresenter extends BasePresenter<TopAppView> {
  private ApplicationRepository repository;

  public SelectAppPresenter() {
    repository = RepositoryFactory.create();

  }

  public void loadSelectApps() {
    getView().showLoading();
    repository.getSelfPublishList()
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<SelectAppListDto>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<SelectAppListDto> resp) {
            // All three sections are filled from the same response object, so one fetch updates
            // them together.
            getView().showTopApps(resp.getData().getApplicationList());
            getView().showMiddleApps(resp.getData().getCollectionList());
            getView().showBottomApps(resp.getData().getHistoryList());
          }
        });
  }
}
