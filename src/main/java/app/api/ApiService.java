/*
 * Declares the business-layer calls for the latest announcement, the daily integral progress and
 * the audit status. Each returns an Observable that emits a BaseResp wrapper.
 */
package app.api;

import com.DalteRo.citybei.bean.AuditBean;
import com.DalteRo.citybei.bean.NoticeBean;
import com.DalteRo.citybei.bean.QddIntegralProgress;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

/**
 * @Description 业务层提供的接口
 */
public interface ApiService {

    Observable<BaseResp<NoticeBean>> fetchAnnouncement();

    Observable<BaseResp<QddIntegralProgress>> fetchIntegralProgress();

    Observable<BaseResp<AuditBean>> fetchAudit();
}
