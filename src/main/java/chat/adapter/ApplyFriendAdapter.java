/*
 * Binds ApplyFriendBean rows showing nickname, avatar and either an add button or a status label,
 * depending on the item's numeric status.
 */
package chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.ApplyFriendBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import app.ui.image.ImageLoader;

public class ApplyFriendAdapter extends BaseQuickAdapter<ApplyFriendBean,BaseViewHolder> {

    public ApplyFriendAdapter() {
        super(R.layout.item_apply_friend);

    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ApplyFriendBean item) {

        // Status 0 shows only btn_add; any other status hides it and shows ll_status instead, so
        // exactly one of the two is visible.
        helper.setText(R.id.tv_name,item.getNickname())
              .setGone(R.id.btn_add,item.getStatus()!=0)
              .setGone(R.id.ll_status,item.getStatus()==0)
              ;
        // Statuses 1 and 2 pick between the two label texts.
        if (item.getStatus()==1){
            helper.setText(R.id.tv_status,"已添加");
        }else if(item.getStatus()==2){
            helper.setText(R.id.tv_status,"已过期");
        }


        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        ImageLoader.getInstance().loadImage(head,item.getAvatar());
    }
}
