/*
 * Implements each repository call by obtaining a DynamicApi from the shared RetrofitClient,
 * flat-mapping the response through a new BaseRespMapper and passing the chain to
 * RxUtils.transform. Arguments that the API takes as query or body maps are first packed into a
 * ParmsMap under fixed keys. No state is kept between calls, and create is called again on every
 * request.
 */
package dynamic.repo;

import com.fenvetro.dynamic.bean.DynamicBean;
import com.fenvetro.dynamic.bean.DynamicCategoryBean;
import com.fenvetro.dynamic.bean.DynamicCoinConfigBean;
import com.fenvetro.dynamic.bean.DynamicDetailBean;
import com.fenvetro.dynamic.bean.DynamicExposureNumBean;
import com.fenvetro.dynamic.bean.DynamicExposurePriceBean;
import com.fenvetro.provider.bean.ListDto;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import dynamic.repo.api.DynamicApi;

import io.reactivex.Observable;

import java.util.List;

/**
 * @describe The implementation of the  repository
 */

public class DynamicRepositoryImpl implements DynamicRepository {

    @Override
    public Observable<BaseResp<DynamicExposurePriceBean>> getExposurePrice() {
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getExposurePrice().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<DynamicExposureNumBean>> getExposureNum() {
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getExposureNum().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<DynamicCoinConfigBean>>> getCoinConfigs(int type ) {
        ParmsMap parmsMap = new ParmsMap();
        // The key "type" becomes a query parameter through @QueryMap in DynamicApi; for example,
        // type 1 adds type=1 to the coin request.
        parmsMap.put("type",type);
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getCoinConfigs(parmsMap).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<DynamicCategoryBean>>> getCategories() {
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getCategories().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<Boolean>> publish(ParmsMap map) {
        // The caller's map is forwarded unchanged as the POST body, so the caller chooses all of
        // its keys.
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).publish(map).flatMap(new BaseRespMapper<>()));
    }


    @Override
    public Observable<BaseResp<DynamicDetailBean>> getDetail(String id) {
        // The id is substituted into the URL path, so an id of "42" requests
        // api/service/news/V2/42.
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getDetail(id).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<DynamicBean>>> getRecommendList(int pageNum, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        // These keys travel in the POST body; pageNum 2 with pageSize 20 sends both values under
        // exactly these names.
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getRecommendList(parmsMap).flatMap(new BaseRespMapper<>()));

    }

    @Override
    public Observable<BaseResp<ListDto<DynamicBean>>> getShowList(int type, int pageNum, int pageSize) {
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("pageNum", pageNum);
        parmsMap.put("pageSize", pageSize);
        // type goes into the URL path while the page keys become query parameters; type 3, page 1,
        // size 10 requests show/list/3 with pageNum=1 and pageSize=10.
        return RxUtils.transform(RetrofitClient.getInstance().create(DynamicApi.class).getShowList(type,parmsMap).flatMap(new BaseRespMapper<>()));
    }
}
