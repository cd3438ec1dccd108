/*
 * Pages application lists for an AppListView and removes entries from them. refresh resets
 * pageIndex to FIRST_PAGE and loadMore keeps it; both go through loadByType, which uses the view's
 * getMaxCount value to pick the collection, view-history or self-published loader. Each response
 * handler sends page 1 to showRecommendApps and later pages to showMyApps, then advances
 * pageIndex. Each delete method calls its own repository endpoint and, on success, shows the
 * returned message and asks the view to refresh.
 */
package app.select.presenter;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.protocol.BaseResp;

import app.common2.ErrorHandler;
import app.framework.mvp.base.BasePresenter;
import app.publish.api.ApplicationRepository;
import app.publish.api.RepositoryFactory;
import app.publish.view.AppListView;
import app.utils.common.core.StringUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class AppManagePresenter extends BasePresenter<AppListView> {
  /**
   * Pages are numbered from 1. pageIndex defaults to 0 until refresh sets it, so refresh must run
   * before loadMore for the first request to ask for page 1.
   */
  public static final int FIRST_PAGE = 1;
  private ApplicationRepository repository;
  /**
   * All three loaders share this field, and their callbacks read it when the response arrives, not
   * when the request was sent.
   */
  private int pageIndex;

  public AppManagePresenter() {
    repository = RepositoryFactory.create();
  }

  private void loadAppsPage() {
    repository.getCollection(pageIndex)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<List<ApplicationBean>>>(getView()) {

          @Override
          public void onNext(@NonNull BaseResp<List<ApplicationBean>> resp) {
            // An empty first page still reaches showRecommendApps and moves pageIndex to 2. An
            // empty later page returns without advancing, so the next loadMore requests that same
            // page again.
            if (StringUtils.isEmptyList(resp.getData()) && pageIndex != FIRST_PAGE) {
              return;
            }
            if (pageIndex == FIRST_PAGE) {
              getView().showRecommendApps(resp.getData());
            } else {
              getView().showMyApps(resp.getData());
            }
            // Example: refresh sets 1, the first response is shown as recommended apps, and the
            // counter becomes 2. loadMore then requests page 2, whose items go to showMyApps, and
            // the counter becomes 3.
            pageIndex++;
          }
        });
  }

  // The view's list type selects which source is paged
  private void loadByType() {
    // Any value other than 1, 2 or 3 reaches the empty default, and no request is made.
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
            if (StringUtils.isEmptyList(resp.getData()) && pageIndex != FIRST_PAGE) {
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
    // Unlike the two other loaders, this one sends a fixed page size of 10. Only the ListDto
    // wrapper is passed to StringUtils.isEmpty, and it returns early on any page, page 1 included.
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

  public void deletePublishedApp(String applicationId) {
    repository.deleteApplication(applicationId)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> resp) {
            // The response's data string becomes the toast text. The view's refresh follows so
            // that the shown list reflects the deletion.
            getView().showToast(resp.getData());
            getView().refresh();
          }
        });
  }

  public void deleteFavoriteApp(String applicationId) {
    repository.cancelCollection(applicationId)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> resp) {
            getView().showToast(resp.getData());
            getView().refresh();
          }
        });
  }

  public void deleteRecentApp(String applicationId) {
    repository.deleteViewHistory(applicationId)
        .compose(getTransformer())
        .subscribe(new ErrorHandler<BaseResp<String>>(getView()) {
          @Override
          public void onNext(@NonNull BaseResp<String> resp) {
            getView().showToast(resp.getData());
            getView().refresh();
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
