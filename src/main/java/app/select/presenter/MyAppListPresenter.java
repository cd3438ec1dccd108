/*
 * Pages application lists for a RecommendAppView. refresh resets pageIndex to FIRST_PAGE and
 * loadMore reuses it; both call loadByType, which picks a loader from the view's getMaxCount
 * value. Here 2 selects the collection loader and 3 the view-history loader, the reverse of the
 * other list presenters; 1 still selects self-published applications. Each handler stops before
 * touching the view when the data is empty, and otherwise advances pageIndex after displaying.
 */
package app.select.presenter;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;
import app.publish.view.RecommendAppView;
import app.utils.common.core.StringUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class MyAppListPresenter extends BasePresenter<RecommendAppView> {
  public static final int FIRST_PAGE = 1;
  private ApplicationRepository repository;
  /**
   * The default is 0 until refresh sets it to FIRST_PAGE. Callbacks read it when the response
   * arrives to decide which view method receives the items.
   */
  private int pageIndex;

  public MyAppListPresenter() {
    repository = RepositoryFactory.create();
  }

  private void loadAppsPage() {
    repository.getCollection(pageIndex)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<List<ApplicationBean>>>(getView()) {

          @Override
          public void onNext(@NonNull BaseResp<List<ApplicationBean>> resp) {
            // On empty data, the view is left unchanged and pageIndex does not move, even on page
            // 1. A repeated loadMore therefore requests the same page.
            if (StringUtils.isEmptyList(resp.getData())) {
              return;
            }
            if (pageIndex == FIRST_PAGE) {
              getView().showRecommendApps(resp.getData());
            } else {
              getView().showMyApps(resp.getData());
            }
            // Example: after refresh the counter is 1, the response goes to showRecommendApps, and
            // the counter becomes 2. The next loadMore's items go to showMyApps.
            pageIndex++;
          }
        });
  }

  // The view's list type selects which source is paged
  private void loadByType() {
    // Any value other than 1, 2 or 3 falls to the empty default, and nothing is requested.
    switch (getView().getMaxCount()) {
      case 2:
        loadAppsPage();
        break;
      case 3:
        loadSelectedPage();

        break;
      case 1:
        loadListPage();
        break;
      default:
    }

  }

  private void loadSelectedPage() {
    repository.getViewHistory(pageIndex)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<List<ApplicationBean>>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<List<ApplicationBean>> resp) {
            if (StringUtils.isEmptyList(resp.getData())) {
              return;
            }
            if (pageIndex == FIRST_PAGE) {
              getView().showRecommendApps(resp.getData());
            } else {
              getView().showMyApps(resp.getData());
            }
            pageIndex++;
          }
        });
  }

  private void loadListPage() {
    // The page size of 10 is fixed here. Only the ListDto wrapper is checked for emptiness before
    // getList hands its items to the view.
    repository.getSelfPublishedApplications(pageIndex, 10)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<ListDto<ApplicationBean>>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<ListDto<ApplicationBean>> resp) {

            if (StringUtils.isEmpty(resp.getData())) {
              return;
            }
            if (pageIndex == FIRST_PAGE) {
              getView().showRecommendApps(resp.getData().getList());
            } else {
              getView().showMyApps(resp.getData().getList());
            }
            pageIndex++;
          }
        });
  }

  public void loadMore() {
    loadByType();
  }

  public void refresh() {
    pageIndex = FIRST_PAGE;
    loadByType();
  }
}
