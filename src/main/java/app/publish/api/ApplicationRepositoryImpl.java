/*
 * Implements the repository by forwarding each call to the Retrofit ApplicationService. Every
 * method gets the service through the RetrofitClient singleton, calls the matching endpoint,
 * flatMaps the response through a new BaseRespMapper and returns whatever RxUtils.wrap makes of
 * that stream. Id-based calls pass appId straight through as a path value. Paged and search calls
 * first pack their arguments into a ParmsMap, which Retrofit sends as query parameters. The class
 * keeps no fields, so instances are interchangeable.
 */
package app.publish.api;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import app.publish.api.service.ApplicationService;

import io.reactivex.Observable;

import java.util.List;

public class ApplicationRepositoryImpl implements ApplicationRepository {

    @Override
    public Observable<BaseResp<String>> deleteApplication(String appId) {
        // The service is obtained through RetrofitClient on every call instead of being held in a
        // field, which is why the class carries no state of its own.
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .deleteApplication(appId).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> collectApplication(String appId) {
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .collectApplication(appId).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> cancelCollection(String appId) {
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .cancelCollection(appId).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<String>> deleteViewHistory(String appId) {
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .deleteViewHistory(appId).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<SelectAppListDto>> getSelfPublishList() {
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .getSelfPublishList().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<ApplicationBean>>> getCollection(int pageNum) {
        ParmsMap params = new ParmsMap();
        // The key is the query name the server sees, so pageNum 2 turns the request into
        // collection?pageNum=2.
        params.put("pageNum", pageNum);

        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .getCollection(params).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<ApplicationBean>>> getSelfPublishedApplications(int page, int pageSize) {
        ParmsMap params = new ParmsMap();
        // The page argument goes out under the key pageNum, the same name the other paged calls
        // use, so page 1 with pageSize 20 sends both pageNum=1 and pageSize=20.
        params.put("pageNum", page);
        params.put("pageSize", pageSize);
        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                        .getSelfPublishedApplications(params).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<ApplicationBean>>> getViewHistory(int pageNum) {
        ParmsMap params = new ParmsMap();
        // Same single-key paging as getCollection, sent to the view-history endpoint instead.
        params.put("pageNum", pageNum);

        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .getViewHistory(params).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<ApplicationBean>>> searchApplications(String appName, String scrollId) {
        ParmsMap params = new ParmsMap();
        // The search text is sent under the key keyword, not appName, together with scrollId in
        // the same query; Retrofit URL-encodes query values, so a keyword with spaces or symbols
        // goes out encoded.
        params.put("keyword", appName);
        params.put("scrollId", scrollId);

        return RxUtils.wrap(RetrofitClient.getInstance().create(ApplicationService.class)
                .searchApplications(params).flatMap(new BaseRespMapper<>()));
    }
}
