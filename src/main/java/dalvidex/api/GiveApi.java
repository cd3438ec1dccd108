/*
 * Declares the reward and gift endpoints as a Retrofit interface. Each call returns an RxJava
 * Observable of BaseResp carrying the result.
 */
package dalvidex.api;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.bean.RewardResultBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * reward sends its map as the request body, and getRewardRanking and getGiftConfig send theirs as
 * query parameters. getGiftConfig also puts type into the URL path.
 */
public interface GiveApi {
    /**
     * 打赏
     */
    @POST("api/service/reward")
    Observable<BaseResp<RewardResultBean>> reward(@Body ParmsMap params);

    /**
     * 获取打赏的金币选项
     */
    //请求参数   无
    @POST("api/wallet/coin/rewardCoin/getRewardCoins")
    Observable<BaseResp<List<GiveCoinBean>>> getRewardCoins();

    /**
     * 获取打赏排行
     */
    @GET("api/service/reward_list")
    Observable<BaseResp<ListDto<RewardRankingBean>>> getRewardRanking(@QueryMap ParmsMap params);

    /**
     * 礼物赠送项
     */
    @GET("api/service/reward_gift_config/{type}")
    Observable<BaseResp<List<GiftBean>>> getGiftConfig(@Path("type") int type, @QueryMap ParmsMap params);
}
