package app.api.retrofit;

import com.DalteRo.citybei.bean.AuditBean;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.Map;

import r.x.f_2;
import r.x.u;

/**
 * @Description retrofit 接口
 */
public interface RetrofitApi {

    /**
     * These paths have no leading slash, so Retrofit resolves them against the base URL of the
     * client that creates this interface.
     */
    @f_2("api/setting/announcement/getAnnouncementLatest")
    z<BaseResp<NoticeBean>> fetchAnnouncement();

    @f_2("api/integral/daily/progress")
    z<BaseResp<QddIntegralProgress>> fetchIntegralProgress();


    /**
     * params comes straight from ApiServiceImpl.fetchAudit.
     */
    @f_2("api/auth/appStore/audit")
    z<BaseResp<AuditBean>> fetchAudit(@u Map<String, String> params);
}
