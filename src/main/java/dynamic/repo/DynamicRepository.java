/*
 * Declares the data calls of this module; each returns an RxJava Observable of BaseResp wrapping
 * the payload, and callers subscribe to it to receive the result. DynamicRepositoryImpl implements
 * it, and DynamicServiceFactory returns instances typed as this interface.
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

import io.reactivex.Observable;

import java.util.List;

/**
 * @describe 仓库接口
 */

public interface DynamicRepository {

    Observable<BaseResp<DynamicExposurePriceBean>> getExposurePrice();

    Observable<BaseResp<DynamicExposureNumBean>> getExposureNum();

    Observable<BaseResp<List<DynamicCategoryBean>>> getCategories();

    /**
     * The map is passed on as the request body of the publish endpoint.
     */
    Observable<BaseResp<Boolean>> publish(ParmsMap map);

    Observable<BaseResp<List<DynamicCoinConfigBean>>> getCoinConfigs(int type);

    Observable<BaseResp<DynamicDetailBean>> getDetail(String id);

     /**
     * 推荐列表
     */
    Observable<BaseResp<ListDto<DynamicBean>>> getRecommendList(int pageNum, int pageSize);

    /**
     * type selects which list is shown, while pageNum and pageSize page through it in the same way
     * as getRecommendList.
     */
    Observable<BaseResp<ListDto<DynamicBean>>> getShowList(int type, int pageNum, int pageSize);



}
