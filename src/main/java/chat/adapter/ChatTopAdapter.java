/*
 * Binds ChatTopBean tiles with a name, a drawable logo and a count badge.
 */
package chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.ui.enums.ChatTopBean;

import androidx.annotation.NonNull;

public class ChatTopAdapter extends BaseQuickAdapter<ChatTopBean, BaseViewHolder> {

    public ChatTopAdapter() {
        super(R.layout.item_chat_top);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, ChatTopBean item) {

        // Counts above 99 are capped in text, e.g. 150 shows "99+" and 42 shows "42"; the badge is
        // visible only when count is positive.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_count,item.getCount() > 99 ? "99+": String.valueOf(item.getCount()))
                .setVisible(R.id.rl_count, item.getCount() > 0);

        ImageView logo = helper.getView(R.id.iv_logo);
        logo.setImageResource(item.getLogo());
    }
}
