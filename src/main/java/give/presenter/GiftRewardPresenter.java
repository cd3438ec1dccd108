/*
 * Drives the gift reward screen: fetches coin types, loads gifts for the first coin, and sends
 * rewards paid in that coin. currentCoin is set only after a non-empty gift list arrives, and
 * sendReward dereferences it, so loadCoinTypes or loadGifts must succeed before a reward is sent.
 * The view supplies the give type code and source id for each request.
 */
package give.presenter;

import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.bean.RewardResultBean;
import com.velradex.core.data.ParmsMap;
import com.velradex.core.data.protocol.BaseResp;

import give.view.GiftRewardView;
import dalvidex.repository.GiveRepository;
import dalvidex.repository.RepositoryProvider;
import app.framework.mvp.base.BasePresenter;
import app.common2.ErrorHandler;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class GiftRewardPresenter extends BasePresenter<GiftRewardView> {
    private GiveRepository giveService = RepositoryProvider.getRepository();
    private GiveCoinBean currentCoin;

    public GiveCoinBean getCurrentCoin() {
        return currentCoin;
    }

    public void loadCoinTypes(){
        giveService.getCoinRewards( ).compose(getLifecycleProvider()).subscribe(new ErrorHandler<BaseResp<List<GiveCoinBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<GiveCoinBean>> listBaseResp) {
                // An empty coin list ends the chain, leaving no gifts shown and no current coin.
                if (ObjectUtils.isEmpty(listBaseResp.getData())) return;
                loadGifts(listBaseResp.getData().get(0));
            }
        });
    }

    public void loadGifts(GiveCoinBean giveCoinBean){
        giveService.getGifts(getView().getGiveTypeEnums().getCode(),getView().getSourceId(),giveCoinBean.getCointype()).compose(getLifecycleProvider()).subscribe(new ErrorHandler<BaseResp<List<GiftBean>>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<List<GiftBean>> listBaseResp) {
                // An empty gift list returns early, so the view and currentCoin keep the previous
                // coin.
                if (ObjectUtils.isEmpty(listBaseResp.getData())) return;
                getView().showGiftList(listBaseResp.getData());
                getView().setCurrentCoin(giveCoinBean);
                currentCoin = giveCoinBean ;
            }
        });
    }

    public void sendReward(GiftBean giftBean,int num){
        ParmsMap parmsMap = new ParmsMap();
        parmsMap.put("giftId",giftBean.getId());
        parmsMap.put("sourceId",getView().getSourceId());
        parmsMap.put("sourceType",getView().getGiveTypeEnums().getCode());
        parmsMap.put("amount",giftBean.getAmount());
        parmsMap.put("coinType",currentCoin.getCointype());
        // num is the combo count chosen in the gift row; amount comes from the gift itself.
        parmsMap.put("comboCount",num);
        giveService.reward(parmsMap).compose(getLifecycleProvider()).subscribe(new ErrorHandler<BaseResp<RewardResultBean>>(getView()) {
            @Override
            public void onNext(@NonNull BaseResp<RewardResultBean> baseResp) {
                if (ObjectUtils.isEmpty( baseResp.getData())) {
                    getView().showToast("打赏失败");
                    return;
                }
                // The server's content message is toasted for every status, before the status is
                // examined.
                getView().showToast(baseResp.getData().getContent());
               // Status 0 reports success and posts a gift event with the count, and 10 reports
               // the coin name as insufficient; other statuses get only the toast.
               switch (baseResp.getData().getStatus() ){
                   case 0:
                       getView().showRewardSuccess();
                       GiftBean.postEvent(giftBean,num);
                       break;
                   case 10:
                       getView().showInsufficientCoin(currentCoin.getCoinname());
                       break;
               }
            }
        });
    }

}
