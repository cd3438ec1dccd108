/*
 * Declares the asynchronous operations callers use on applications: deleting one, adding it to or
 * removing it from the collection, and removing it from view history, all by app id, plus fetching
 * the self-publish selection, the collected, viewed and self-published lists, and search results.
 * Each result is an RxJava Observable of a BaseResp wrapper, so callers get data by subscribing
 * rather than as a return value. RepositoryFactory hands out the implementation.
 */
package app.publish.api;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

public interface ApplicationRepository {

     Observable<BaseResp<String>> deleteApplication(String appId);

     Observable<BaseResp<String>> collectApplication(String appId);

     Observable<BaseResp<String>> cancelCollection(String appId);

     Observable<BaseResp<String>> deleteViewHistory(String appId);

     Observable<BaseResp<SelectAppListDto>> getSelfPublishList();

     Observable<BaseResp<List<ApplicationBean>>> getCollection(int pageNum);

     Observable<BaseResp<ListDto<ApplicationBean>>> getSelfPublishedApplications(int page, int pageSize);

    Observable<BaseResp<List<ApplicationBean>>> getViewHistory(int pageNum);

     Observable<BaseResp<ListDto<ApplicationBean>>> searchApplications(String appName, String scrollId);
}
