/*
 * Binds one receiver record per row: the avatar through the shared ImageLoader, the nickname, the
 * receive time formatted by DateUtils, and the amount with a 元 suffix appended.
 */
package app.redpacket.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RecevieUserBean;

import app.util.DateUtils;
import app.ui.image.ImageLoader;

public class ReceiveDetailAdapter extends BaseQuickAdapter<RecevieUserBean, BaseViewHolder> {

    public ReceiveDetailAdapter() {
        super(R.layout.item_receive_detail);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, RecevieUserBean item) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item.getReceiveAvatar());
        helper.setText(R.id.tv_user_name, item.getReceiveNickName());
        helper.setText(R.id.tv_time, DateUtils.format(item.getReceiveTime()));
        helper.setText(R.id.tv_money, item.getReceiveAmount() + "元");
    }
}
