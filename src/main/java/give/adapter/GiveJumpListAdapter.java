/*
 * Shows a short-lived feed of sent gifts that slide in from the left. pushGift appends a gift,
 * keeps at most four rows by dropping the oldest, and starts a timer if none runs. The timer
 * removes the head row every intervalMs until it finds the list empty.
 */
package give.adapter;

import android.os.Handler;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.db.entity.UserBean;
import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.GiftBean;

import app.data.db.UserManager;
import app.ui.image.ImageLoader;
import com.blankj.utilcode.util.ObjectUtils;

public class GiveJumpListAdapter extends BaseQuickAdapter<GiftBean, BaseViewHolder> {
    private static final String TAG = "GiveJumpListAdapter";

    private Handler handler;
    /**
     * On an empty list stopScrolling nulls handler, so the repost below is skipped and the loop
     * ends one interval after the last row leaves.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (getData().size() > 0){
                removeAt(0); // 删除数据源中的第一个元素
            }else if (getData().size() == 0){
                stopScrolling();
            }
            if (handler != null){
                handler.postDelayed(scrollRunnable, intervalMs);
            }
        }
    };
    private int intervalMs = 3000;

    public GiveJumpListAdapter() {
        super(R.layout.item_give_jump_list);
        setAnimationWithDefault(AnimationType.SlideInLeft);
        setAnimationEnable(true);
    }

    private void startScrolling() {
        // A Handler built with no Looper argument binds to the calling thread's Looper, so
        // scrolling must start on a thread that has one.
        handler = new Handler();
        handler.postDelayed(scrollRunnable, intervalMs);
    }


    public void stopScrolling(){
        if (handler != null && scrollRunnable != null){
            handler.removeCallbacks(scrollRunnable);
        }
        handler = null;
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, GiftBean item) {
        try {
        // Each row shows the current user's avatar and name, using username when nickname is
        // empty; exceptions are printed and leave the row partly bound.
        UserBean userBean = UserManager.getInstance().getCurrentUser();
        ImageLoader.getInstance().load(helper.getView(R.id.img_user_head),userBean.getAvatar());
        helper.setText(R.id.tv_user_name,ObjectUtils.isEmpty(userBean.getNickname())?userBean.getUsername():userBean.getNickname());
        ImageLoader.getInstance().load(helper.getView(R.id.img_give_icon),item.getImgUrl());
        helper.setText(R.id.tv_give_num,"X"+ item.getSendGiveNum());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void pushGift(GiftBean giftBean){
        addData(giftBean);
        if (handler == null){
            startScrolling();
        }
        if (getData().size() > 4){
            removeAt(0);
        }

    }
}
