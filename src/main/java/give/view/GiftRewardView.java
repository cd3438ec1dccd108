/*
 * Contract the gift reward presenter uses to show gifts, the active coin and reward outcomes, and
 * to read the give type and source id for its requests.
 */
package give.view;

import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.daltero.dalvidex.enums.GiveTypeEnums;

import app.ui.view.BaseView;

import java.util.List;

public interface GiftRewardView extends BaseView {
    void setCurrentCoin(GiveCoinBean coinType);
    void showGiftList( List<GiftBean> giftBeans);
    void showInsufficientCoin(String coinName);
    void showRewardSuccess( );
    GiveTypeEnums getGiveTypeEnums();
    int getSourceId();
}
