/*
 * Implements ApiService. Each method builds the Retrofit proxy from the shared RetrofitClient,
 * calls the matching RetrofitApi endpoint, flat-maps the raw response through BaseRespMapper and
 * hands the whole chain to RxUtils.schedule. The caller gets that scheduled Observable back.
 */
package app.api;

import com.DalteRo.citybei.bean.AuditBean;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.api.retrofit.RetrofitApi;
import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;

import io.reactivex.Observable;

public class ApiServiceImpl implements ApiService {
    @Override
    public Observable<BaseResp<NoticeBean>> fetchAnnouncement() {
        return RxUtils.schedule(RetrofitClient.getInstance().create(RetrofitApi.class)
                .fetchAnnouncement()
                .flatMap(new BaseRespMapper<>()));
    }


    @Override
    public Observable<BaseResp<QddIntegralProgress>> fetchIntegralProgress() {
        return RxUtils.schedule(RetrofitClient.getInstance().create(RetrofitApi.class)
                .fetchIntegralProgress()
                .flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<AuditBean>> fetchAudit() {
        // The audit request is sent with this map left empty. Any entries added here become URL
        // query parameters through the @QueryMap parameter of RetrofitApi.fetchAudit.
        ParmsMap parmsMap = new ParmsMap();

        return RxUtils.schedule(RetrofitClient.getInstance().create(RetrofitApi.class)
                .fetchAudit(parmsMap)
                .flatMap(new BaseRespMapper<>()));
    }

}
