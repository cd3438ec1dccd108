/*
 * Retrofit declaration of three GET endpoints, with paths relative to the client's base URL.
 * ApiServiceImpl wraps each returned Observable.
 */
package app.api.retrofit;

import com.DalteRo.citybei.bean.AuditBean;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import java.util.Map;


/**
 * @Description retrofit 接口
 */
public interface RetrofitApi {

    @GET("api/setting/announcement/getAnnouncementLatest")
    Observable<BaseResp<NoticeBean>> fetchAnnouncement();

    @GET("api/integral/daily/progress")
    Observable<BaseResp<QddIntegralProgress>> fetchIntegralProgress();


    /**
     * Each map entry is appended as a query parameter. An empty map sends the request with no
     * query string.
     */
    @GET("api/auth/appStore/audit")
    Observable<BaseResp<AuditBean>> fetchAudit(@QueryMap Map<String, Object> params);
}
