package app.publish.api.service;

import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.publishapplication.bean.SelectAppListDto;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import i.b.z;

import java.util.List;

import r.x.b;
import r.x.f_2;
import r.x.o_2;
import r.x.s;
import r.x.u;

/**
 * Each {appId} placeholder must match the name in its parameter annotation. The list calls get
 * their keys only from the ParmsMap built in the repository.
 */
public interface ApplicationService {

    @b("api/user/application/{appId}")
    z<BaseResp<String>> deleteApplication(@s("appId") String appId);

    /**
     * This shares its path with cancelCollection below, and only the annotation differs. Change
     * both paths together.
     */
    @o_2("api/user/application/collection/{appId}")
    z<BaseResp<String>> collectApplication(@s("appId") String appId);

    @b("api/user/application/collection/{appId}")
    z<BaseResp<String>> cancelCollection(@s("appId") String appId);

    @b("api/user/application/view/history/{appId}")
    z<BaseResp<String>> deleteViewHistory(@s("appId") String appId);

    @f_2("api/user/application/self/publish/list")
    z<BaseResp<SelectAppListDto>> getSelfPublishList();

    @f_2("api/user/application/view/history")
    z<BaseResp<List<ApplicationBean>>> getViewHistory(@u ParmsMap params);

    @f_2("api/user/application/search")
    z<BaseResp<ListDto<ApplicationBean>>> searchApplications(@u ParmsMap params);

    @f_2("api/user/application/collection")
    z<BaseResp<List<ApplicationBean>>> getCollection(@u ParmsMap params);

    @f_2("api/user/application/self/publish/application")
    z<BaseResp<ListDto<ApplicationBean>>> getSelfPublishedApplications(@u ParmsMap params);
}
