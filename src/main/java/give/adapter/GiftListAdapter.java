/*
 * Shows a list of gifts and tracks which one the user tapped. Each row's RewardClickView is bound
 * to its gift and drawn selected when that gift equals the stored selection. A tap re-selects and
 * redraws every row, while a chosen count is forwarded with the row's gift to the registered
 * OnRewardGiveListener.
 */
package give.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.GiftBean;
import com.daltero.dalvidex.weiget.RewardClickView;

public class GiftListAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    private GiftBean selectedGift;
    private OnRewardGiveListener rewardGiveListener;

    public GiftListAdapter() {
        super(R.layout.item_gift_list);
    }
    /**
     * Events are dropped when no listener has been set.
     */
    private void dispatchRewardNum(GiftBean giftBean,int num){
        if (rewardGiveListener != null){
            rewardGiveListener.onRewardGive(giftBean,num);
        }
    }

    private void selectGift(GiftBean listBean){
        selectedGift = listBean ;
        // The whole list is redrawn so the previously selected row also turns unselected.
        notifyDataSetChanged();
    }

    public void setOnRewardGiveListener(OnRewardGiveListener listener){
        rewardGiveListener = listener ;
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, GiftBean item) {
        RewardClickView rewardClickView = helper.getView(R.id.reward_click_view);
        rewardClickView.bindGift(item);
        if (selectedGift != null && selectedGift.equals(item)) rewardClickView.showSelected();
        else rewardClickView.showUnselected();
        rewardClickView.setOnRewardNumListener((num)-> dispatchRewardNum(item,num));
        rewardClickView.setOnCilikSingleListener(()->selectGift(item));
    }

    public interface OnRewardGiveListener{
        void onRewardGive(GiftBean giftBean,int num);
    }
}
