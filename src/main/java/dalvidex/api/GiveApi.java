package dalvidex.api;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.bean.RewardResultBean;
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
 * Service interface created through RetrofitClient in GiveRepositoryImpl. getGiftConfig's path
 * holds a {type} segment, which is why the repository passes type apart from params.
 */
public interface GiveApi {
    /**
     * 打赏
     */
    @o_2("api/service/reward")
    z<BaseResp<RewardResultBean>> reward(@a ParmsMap params);

    /**
     * 获取打赏的金币选项
     */
    //请求参数   无
    @o_2("api/wallet/coin/rewardCoin/getRewardCoins")
    z<BaseResp<List<GiveCoinBean>>> getRewardCoins();

    /**
     * 获取打赏排行
     */
    @f_2("api/service/reward_list")
    z<BaseResp<ListDto<RewardRankingBean>>> getRewardRanking(@u ParmsMap params);

    /**
     * 礼物赠送项
     */
    @f_2("api/service/reward_gift_config/{type}")
    z<BaseResp<List<GiftBean>>> getGiftConfig(@s("type") int type, @u ParmsMap params);
}
