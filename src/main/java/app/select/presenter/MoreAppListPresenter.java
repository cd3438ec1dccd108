/*
 * Pages application lists for a MyAppView. refresh sets pageIndex back to FIRST_PAGE and loadMore
 * keeps it; both call loadByType, which picks the collection, view-history or self-published
 * loader from the view's getMaxCount value. A loader sends page 1 to showRecommendApps and later
 * pages to showMyApps, then advances pageIndex. Empty data returns early on every page.
 */
package app.select.presenter;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;
import app.publish.view.MyAppView;
import app.utils.common.core.StringUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class MoreAppListPresenter extends BasePresenter<MyAppView> {
  public static final int FIRST_PAGE = 1;
  private ApplicationRepository repository;
  /**
   * The default is 0 until refresh runs. The callbacks read this field at response time to choose
   * between the first-page and later-page view methods.
   */
  private int pageIndex;

  public MoreAppListPresenter() {
    repository = RepositoryFactory.create();
  }

  private void loadAppsPage() {
    repository.getCollection(pageIndex)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<List<ApplicationBean>>>(getView()) {

          @Override
          public void onNext(@NonNull BaseResp<List<ApplicationBean>> resp) {
            // This returns before any view call on every page, page 1 included. The view keeps
            // what it showed, pageIndex stays put, and the next loadMore retries the same page.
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

  // The view's list type selects which source is paged
  private void loadByType() {
    // 3 pages the collection, 2 the view history and 1 the self-published list. Any other value
    // requests nothing.
    switch (getView().getMaxCount()) {
      case 3:
        loadAppsPage();
        break;
      case 2:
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
    // The page number is sent with a page size of 10. The emptiness check applies to the ListDto
    // wrapper, and getList supplies the items passed to the view.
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
            // Example: from 1, a non-empty response moves the counter to 2, so the next loadMore
            // asks for page 2 and its items go to showMyApps.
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
