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

import i.b.z;

import java.util.List;

import r.x.a;
import r.x.f_2;
import r.x.o_2;
import r.x.s;
import r.x.u;

/**
 * @describe 动态相关的接口
 */

public interface DynamicApi {

    /**
     * 获取当前 动态曝光需要花费多少钱
     */
    @f_2("api/setting/config/PUBLISH_DYNAMIC_CONFIG/PUBLISH_DYNAMIC_EXPOUSE_COMMENT")
     z<BaseResp<DynamicExposurePriceBean>> getExposurePrice();

    @f_2("api/service/news/publish/expose")
    z<BaseResp<DynamicExposureNumBean>> getExposureNum();


    @f_2("api/service/news/category/list")
    z<BaseResp<List<DynamicCategoryBean>>> getCategories();


    @o_2("api/service/news/v2/publish")
    z<BaseResp<Boolean>> publish(@a ParmsMap map);

    /**
     * The {id} placeholder and the name given on the id parameter must stay identical.
     */
    @f_2("api/service/news/V2/{id}")
    z<BaseResp<DynamicDetailBean>> getDetail(@s("id") String id);

    @f_2("api/service/news/publish/coin")
    z<BaseResp<List<DynamicCoinConfigBean>>> getCoinConfigs(@u ParmsMap parmsMap);

    /**
     * 推荐列表
     */
    @o_2("api/service/news/v2/recommend/list")
    z<BaseResp<ListDto<DynamicBean>>> getRecommendList(@a ParmsMap parmsMap);

    /**
     * The same rule holds for {type}: the placeholder and the parameter name must match.
     */
    @f_2("api/service/news/v2/show/list/{type}")
    z<BaseResp<ListDto<DynamicBean>>> getShowList(@s("type") int type, @u ParmsMap parmsMap);





}
