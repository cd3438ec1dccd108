package app.api;

import com.DalteRo.citybei.bean.AuditBean;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import app.api.retrofit.RetrofitApi;
import app.net.retrofit.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;

import i.b.z;

/**
 * Each call builds the Retrofit interface from the shared RetrofitClient. It then maps the
 * response through BaseRespMapper and passes the stream to RxUtils.schedule.
 */
public class ApiServiceImpl implements ApiService {
    @Override
    public z<BaseResp<NoticeBean>> fetchAnnouncement() {
        return RxUtils.schedule(RetrofitClient.getInstance().create(RetrofitApi.class)
                .fetchAnnouncement()
                .j2(new BaseRespMapper<>()));
    }


    @Override
    public z<BaseResp<QddIntegralProgress>> fetchIntegralProgress() {
        return RxUtils.schedule(RetrofitClient.getInstance().create(RetrofitApi.class)
                .fetchIntegralProgress()
                .j2(new BaseRespMapper<>()));
    }

    @Override
    public z<BaseResp<AuditBean>> fetchAudit() {
        // The audit request always goes out with an empty ParmsMap.
        ParmsMap parmsMap = new ParmsMap();

        return RxUtils.schedule(RetrofitClient.getInstance().create(RetrofitApi.class)
                .fetchAudit(parmsMap)
                .j2(new BaseRespMapper<>()));
    }

}
