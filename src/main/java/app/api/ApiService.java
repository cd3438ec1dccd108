package app.api;

import com.DalteRo.citybei.bean.AuditBean;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

/**
 * @Description 业务层提供的接口
 */
public interface ApiService {

    /**
     * Every method wraps its payload in BaseResp; ApiServiceImpl implements these over
     * RetrofitApi.
     */
    z<BaseResp<NoticeBean>> fetchAnnouncement();

    z<BaseResp<QddIntegralProgress>> fetchIntegralProgress();

    z<BaseResp<AuditBean>> fetchAudit();
}
