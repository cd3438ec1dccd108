/*
 * Runs keyword searches over applications for a MoreAppView, paging by scroll id. search stores
 * the keyword, requests with an empty scroll id, and replaces the view's data through setData.
 * loadMore sends the stored keyword and scroll id and appends through showMoreApps. Each non-empty
 * response saves its scroll id for the next loadMore.
 */
package app.select.presenter;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;
import app.publish.view.MoreAppView;
import app.utils.common.core.StringUtils;

import androidx.annotation.NonNull;

public class AppSearchPresenter extends BasePresenter<MoreAppView> {
  private ApplicationRepository repository;
  /**
   * Both fields stay null until search runs, so loadMore needs a prior search to send a keyword.
   */
  private String scrollId;
  private String keyword;

  public AppSearchPresenter(){
    repository= RepositoryFactory.create();
  }

  public void loadMore() {
    repository.searchApplications(keyword,scrollId)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<ListDto<ApplicationBean>>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<ListDto<ApplicationBean>> resp) {
            // An empty response leaves scrollId unchanged, so a following loadMore repeats the
            // previous request.
            if(StringUtils.isEmpty(resp.getData())){
              return;
            }
            scrollId=resp.getData().getScrollId();
            getView().showMoreApps(resp.getData().getList());
          }
        });
  }

  public void search(String keyword) {
    this.keyword=keyword;
    repository.searchApplications(keyword,"")
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<ListDto<ApplicationBean>>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<ListDto<ApplicationBean>> resp) {
            if(StringUtils.isEmpty(resp.getData())){
              return;
            }
            scrollId=resp.getData().getScrollId();
            getView().setData(resp.getData().getList());
          }
        });

  }
}
