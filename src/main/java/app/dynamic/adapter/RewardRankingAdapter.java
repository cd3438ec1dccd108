/*
 * Binds one reward-ranking row: the giver's avatar, coin logo, name, amount with coin type and
 * formatted reward time. A tap on the avatar opens that user's home page.
 */
package app.dynamic.adapter;

import android.os.Bundle;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.daltero.dalvidex.bean.RewardRankingBean;

import app.util.DateUtils;
import app.ui.image.ImageLoader;
import app.data.db.UserManager;

import com.alibaba.android.arouter.launcher.ARouter;

import org.jetbrains.annotations.NotNull;

public class RewardRankingAdapter extends BaseQuickAdapter<RewardRankingBean, BaseViewHolder> {

    public RewardRankingAdapter() {
        super(R.layout.item_dynamic_detail_reward);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, RewardRankingBean item) {
        ImageLoader.getInstance().load(helper.getView(R.id.iv_head), item.getRewardAvatar());
        ImageLoader.getInstance().load(helper.getView(R.id.iv_logo), item.getCoinLogo());
        helper.setText(R.id.tv_name, item.getRewardName());
        helper.setText(R.id.tv_reward_rmb, item.getRewardNum() + item.getRewardCoinType());
        ((TextView) helper.getView(R.id.tv_date)).setText(DateUtils.format(item.getRewardTime()));
        // The listener is reset on every bind so it uses the item currently shown. The user code
        // goes into the bundle under "id". If it is the logged-in user's own code, the personal
        // home route opens; otherwise the other-person home route opens.
        helper.getView(R.id.iv_head).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getUserCode());
            if (UserManager.getInstance().isCurrentUserCode(item.getUserCode())) {
                ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
            } else {
                ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
            }
        });
    }
}
