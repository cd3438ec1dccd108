package dalvidex.repository;

import com.fenvetro.provider.bean.ListDto;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.bean.RewardRankingBean;
import com.daltero.dalvidex.bean.RewardResultBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;

/**
 * Reward and gift data for the dalvidex module. Every method returns a BaseResp wrapped in z.
 * getRewardRanking pages by pageNum and pageSize.
 */
public interface GiveRepository {
    /**
     * 打赏
     */
    Observable<BaseResp<RewardResultBean>> reward(ParmsMap params);

    /**
     * 获取打赏的金币选项
     */
    Observable<BaseResp<List<GiveCoinBean>>> getCoinRewards();

    /**
     * 获取打赏排行
     * @param pageSize 单页显示大小
     * @param pageNum 当前页数
     * @param resourceType 资源类型
     * @param resourceId 资源id
     */
    Observable<BaseResp<ListDto<RewardRankingBean>>> getRewardRanking(int pageSize, int pageNum, int resourceType, int resourceId);

    /**
     * 礼物赠送项
     */
    Observable<BaseResp<List<GiftBean>>> getGifts(int type, int sourceId, String coinType);
}
