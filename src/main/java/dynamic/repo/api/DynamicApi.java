/*
 * Retrofit interface listing this module's HTTP endpoints, each returning an Observable of
 * BaseResp. Values in braces come from @Path arguments and query strings come from @QueryMap maps.
 * publish and the recommend list send their ParmsMap as the request body instead.
 */
package dynamic.repo.api;

import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.dynamic.bean.DynamicCategoryBean;
import com.fenvetro.dynamic.bean.DynamicCoinConfigBean;
import com.fenvetro.dynamic.bean.DynamicDetailBean;
import com.fenvetro.dynamic.bean.DynamicExposureNumBean;
import com.fenvetro.dynamic.bean.DynamicExposurePriceBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * @describe 动态相关的接口
 */

public interface DynamicApi {

    /**
     * 获取当前 动态曝光需要花费多少钱
     */
    @GET("api/setting/config/PUBLISH_DYNAMIC_CONFIG/PUBLISH_DYNAMIC_EXPOUSE_COMMENT")
     Observable<BaseResp<DynamicExposurePriceBean>> getExposurePrice();

    /**
     * Takes no parameters; the result comes back as a DynamicExposureNumBean.
     */
    @GET("api/service/news/publish/expose")
    Observable<BaseResp<DynamicExposureNumBean>> getExposureNum();


    @GET("api/service/news/category/list")
    Observable<BaseResp<List<DynamicCategoryBean>>> getCategories();


    /**
     * POST with the whole map as the body.
     */
    @POST("api/service/news/v2/publish")
    Observable<BaseResp<Boolean>> publish(@Body ParmsMap map);

    /**
     * Retrofit fills {id} with the URL-encoded id argument; this path spells V2 in uppercase,
     * unlike the lowercase v2 used by the other endpoints.
     */
    @GET("api/service/news/V2/{id}")
    Observable<BaseResp<DynamicDetailBean>> getDetail(@Path("id") String id);

    @GET("api/service/news/publish/coin")
    Observable<BaseResp<List<DynamicCoinConfigBean>>> getCoinConfigs(@QueryMap ParmsMap parmsMap);

    /**
     * 推荐列表
     */
    @POST("api/service/news/v2/recommend/list")
    Observable<BaseResp<ListDto<DynamicBean>>> getRecommendList(@Body ParmsMap parmsMap);

    /**
     * {type} receives the int in decimal form; 2 gives api/service/news/v2/show/list/2, with the
     * paging keys appended as query parameters.
     */
    @GET("api/service/news/v2/show/list/{type}")
    Observable<BaseResp<ListDto<DynamicBean>>> getShowList(@Path("type") int type, @QueryMap ParmsMap parmsMap);





}
