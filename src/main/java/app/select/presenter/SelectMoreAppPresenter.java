/*
 * Fills a BottomAppView from one request. loadSelectApps shows loading, calls getSelfPublishList
 * once, and routes the response's applicationList, collectionList and historyList to showTopApps,
 * showMiddleApps and showBottomApps.
 */
package app.select.presenter;

import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;
import app.publish.view.BottomAppView;

import androidx.annotation.NonNull;

public class SelectMoreAppPresenter extends BasePresenter<BottomAppView> {
  private ApplicationRepository repository;
  public SelectMoreAppPresenter(){
    // RepositoryFactory.create runs once per presenter, and every later load uses that repository.
    repository= RepositoryFactory.create();
  }
  public void loadSelectApps() {
    getView().showLoading();
    repository.getSelfPublishList()
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<SelectAppListDto>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<SelectAppListDto> resp) {
            // All three lists come from the same getData result, so one response updates the three
            // sections together.
            getView().showTopApps(resp.getData().getApplicationList());
            getView().showMiddleApps(resp.getData().getCollectionList());
            getView().showBottomApps(resp.getData().getHistoryList());
          }
        });
  }
}
