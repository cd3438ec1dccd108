/*
 * Declares the Retrofit HTTP endpoints for application records, each returning an RxJava
 * Observable of the server's BaseResp wrapper. The paths have no leading slash, so Retrofit
 * resolves them relative to the path of its base URL. Actions on one app put appId into the path,
 * while list endpoints take their parameters as a query map.
 */
package app.publish.api.service;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface ApplicationService {

    /**
     * Retrofit URL-encodes the appId path value and throws IllegalArgumentException when it is
     * null.
     */
    @DELETE("api/user/application/{appId}")
    Observable<BaseResp<String>> deleteApplication(@Path("appId") String appId);

    /**
     * POST here and DELETE in cancelCollection share the same collection path; only the HTTP
     * method decides whether the app is added or removed.
     */
    @POST("api/user/application/collection/{appId}")
    Observable<BaseResp<String>> collectApplication(@Path("appId") String appId);

    @DELETE("api/user/application/collection/{appId}")
    Observable<BaseResp<String>> cancelCollection(@Path("appId") String appId);

    @DELETE("api/user/application/view/history/{appId}")
    Observable<BaseResp<String>> deleteViewHistory(@Path("appId") String appId);

    @GET("api/user/application/self/publish/list")
    Observable<BaseResp<SelectAppListDto>> getSelfPublishList();

    @GET("api/user/application/view/history")
    Observable<BaseResp<List<ApplicationBean>>> getViewHistory(@QueryMap ParmsMap params);

    @GET("api/user/application/search")
    Observable<BaseResp<ListDto<ApplicationBean>>> searchApplications(@QueryMap ParmsMap params);

    @GET("api/user/application/collection")
    Observable<BaseResp<List<ApplicationBean>>> getCollection(@QueryMap ParmsMap params);

    @GET("api/user/application/self/publish/application")
    Observable<BaseResp<ListDto<ApplicationBean>>> getSelfPublishedApplications(@QueryMap ParmsMap params);
}
