/*
 * Binds reward ranking rows: the top three ranks get a medal image and the others a number,
 * followed by the rewarder's avatar, name, and amount with coin type. Tapping the avatar opens a
 * person's home page through ARouter, picking the own-profile route when the row's user code is
 * the current user's.
 */
package give.adapter;

import android.widget.ImageView;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.RewardRankingBean;

import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import com.bumptech.glide.Glide;

public class RewardRankingAdapter extends BaseQuickAdapter<RewardRankingBean, BaseViewHolder> {
    private int[] rankIcons = {R.mipmap.ic_raunking_1,R.mipmap.ic_raunking_2,R.mipmap.ic_raunking_3};

    public RewardRankingAdapter() {
        super(R.layout.item_give_ranking);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, RewardRankingBean item) {
        // Ranking is 1-based, so rank 1 maps to index 0, and a rank of 0 or below is clamped to 0
        // so it also shows the first icon. Rank 4 gives 3 and falls to the text branch showing
        // "4".
        int pos = item.getRanking() -1;
        if (pos < 0) pos = 0;
        if (pos < 3){
            Glide.with(getContext()).load(rankIcons[pos]).into((ImageView) helper.getView(R.id.iv_sort));
            helper.setVisible(R.id.iv_sort,true);
            helper.setVisible(R.id.tv_sort,false);
        }else {
            helper.setText(R.id.tv_sort,String.valueOf(item.getRanking()) );
            helper.setVisible(R.id.iv_sort,false);
            helper.setVisible(R.id.tv_sort,true);
        }
        ImageLoader.getInstance().load( helper.getView(R.id.iv_user_head),item.getRewardAvatar());
        helper.setText(R.id.tv_user_name,item.getRewardName());
        helper.setText(R.id.tv_reward_rmb,item.getRewardNum()+item.getRewardCoinType());
        helper.getView(R.id.iv_user_head).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            // Both routes receive the user code under the key "id".
            bundle.putString("id", item.getUserCode());
            if (UserManager.getInstance().isCurrentUserCode(item.getUserCode())) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
            }
        });


    }
}
