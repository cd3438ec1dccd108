/*
 * Binds mention notifications: each row shows the sender, the title prefixed with an @ of the
 * current user's nickname, a formatted time and a preview image.
 */
package chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import app.data.db.UserManager;
import app.util.DateUtils;
import app.ui.image.ImageLoader;

public class AtMsgAdapter extends BaseQuickAdapter<OtherMsgBean.ListBean,BaseViewHolder> {

    public AtMsgAdapter() {
        super(R.layout.item_at_me);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OtherMsgBean.ListBean item) {

        // Read from UserManager on every bind, so getCurrentUser must return a user whenever this
        // list is drawn.
        String userName = UserManager.getInstance().getCurrentUser().getNickname();
        String time = DateUtils.format(item.getCreateTime(),"yyyy-MM-dd'T'HH:mm:ss");

        // For nickname "Ann" and title "hi", tv_content reads "@Ann hi".
        helper.setText(R.id.tv_name,item.getFromNickName())
              .setText(R.id.tv_content,"@" + userName+ " " + item.getTitle())
              .setText(R.id.tv_time,String.format("在评论中提到了你 %s",time));

        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        QMUIRadiusImageView img = helper.getView(R.id.iv_img);
        ImageLoader.getInstance().loadImage(head,item.getFromAvatar());
        // The item's content field is treated as the preview image URL.
        ImageLoader.getInstance().loadImage(img,item.getContent());
    }
}
