/*
 * Fills each system-message row of item_sys_msg with a title, content, time and unread marker,
 * using 系统消息 as the title when none is given.
 */
package chat.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.SysMsgBean;

import org.jetbrains.annotations.NotNull;

public class SysMsgAdapter extends BaseQuickAdapter<SysMsgBean.ListBean, BaseViewHolder> {

    public SysMsgAdapter() {
        super(R.layout.item_sys_msg);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SysMsgBean.ListBean item) {
        // The 'T' between date and time is replaced by a space and an empty time shows blank; the
        // status icon is hidden when readStatus is 1.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getTitle()) ? "系统消息" : item.getTitle())
                .setText(R.id.tv_desc, item.getContent())
                .setText(R.id.tv_time,
                        !TextUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime().replace(
                                "T", " ") : "")
                .setGone(R.id.iv_status, item.getReadStatus() == 1);
    }
}
