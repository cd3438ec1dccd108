/*
 * Implements GiveRepository by building request parameters and calling GiveApi. Each call flatMaps
 * the response through BaseRespMapper and passes the stream to RxUtils.transform before returning
 * it.
 */
package dalvidex.repository;

import app.net.http.client.RetrofitClient;
import app.net.rx.BaseRespMapper;
import app.net.rx.RxUtils;
import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.bean.RewardResultBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;
import dalvidex.api.GiveApi;

import io.reactivex.Observable;

import java.util.List;

public class GiveRepositoryImpl implements GiveRepository {
    @Override
    public Observable<BaseResp<RewardResultBean>> reward(ParmsMap params) {
        // A GiveApi instance is created from the RetrofitClient singleton on each call rather than
        // kept in a field.
        GiveApi giveApi = RetrofitClient.getInstance().create(GiveApi.class);
        return RxUtils.transform(giveApi.reward(params).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<GiveCoinBean>>> getCoinRewards() {
        GiveApi giveApi = RetrofitClient.getInstance().create(GiveApi.class);
        return RxUtils.transform(giveApi.getRewardCoins().flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<ListDto<RewardRankingBean>>> getRewardRanking(int pageSize, int pageNum, int resourceType, int resourceId) {
        // The repository's resourceType and resourceId are sent under the keys sourceType and
        // sourceId.
        ParmsMap params = new ParmsMap();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("sourceType", resourceType);
        params.put("sourceId", resourceId);
        GiveApi giveApi = RetrofitClient.getInstance().create(GiveApi.class);
        return RxUtils.transform(giveApi.getRewardRanking(params).flatMap(new BaseRespMapper<>()));
    }

    @Override
    public Observable<BaseResp<List<GiftBean>>> getGifts(int type, int sourceId, String coinType) {
        // Only sourceId and coinType go into the query; type is passed separately and becomes the
        // URL path segment.
        ParmsMap params = new ParmsMap();
        params.put("sourceId", sourceId);
        params.put("coinType", coinType);
        GiveApi giveApi = RetrofitClient.getInstance().create(GiveApi.class);
        return RxUtils.transform(giveApi.getGiftConfig(type, params).flatMap(new BaseRespMapper<>()));
    }
}
