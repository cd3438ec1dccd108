package app.publish.api;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.List;

/**
 * Paged lists come back in two shapes: getCollection and getViewHistory give a bare List, and the
 * others give a ListDto. searchApplications pages by scrollId, not by page number.
 */
public interface ApplicationRepository {

     z<BaseResp<String>> deleteApplication(String appId);

     z<BaseResp<String>> collectApplication(String appId);

     z<BaseResp<String>> cancelCollection(String appId);

     z<BaseResp<String>> deleteViewHistory(String appId);

     z<BaseResp<SelectAppListDto>> getSelfPublishList();

     z<BaseResp<List<ApplicationBean>>> getCollection(int pageNum);

     z<BaseResp<ListDto<ApplicationBean>>> getSelfPublishedApplications(int page, int pageSize);

    z<BaseResp<List<ApplicationBean>>> getViewHistory(int pageNum);

     z<BaseResp<ListDto<ApplicationBean>>> searchApplications(String appName, String scrollId);
}
