/*
 * Renders each received red-packet history row: the author's avatar (tapping it opens a profile),
 * name, time, packet type, description, a three-column image grid, the receive count, a horizontal
 * strip of receiver avatars and a status label. The nested RecyclerViews get their adapters,
 * layout managers and decorations once per recycled view; later binds only replace their data. A
 * tap on the row's layout container opens the packet detail with source type 0.
 */
package app.redpacket.adapter;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.HistroyBean;
import com.fenvetro.city.enums.RedPacketType;
import com.fenvetro.city.ui.activity.RedPacketDetailActivity;

import app.common.util.ViewClickHelper;
import app.util.DateUtils;
import app.ui.image.ImageLoader;
import app.common.widget.decoration.ItemDecorations;
import app.data.db.UserManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class RedPacketReceivedAdapter extends BaseQuickAdapter<HistroyBean, BaseViewHolder> {
    public RedPacketReceivedAdapter() {
        super(R.layout.item_redpacket_history);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HistroyBean item) {
        // Arrow hidden in every received row.
        helper.setGone(R.id.iv_arrow_right, true);
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item.getAvatar());
        // The own user code routes to the personal home screen and any other code to the
        // other-person screen; either way the bundle key "id" carries the user code.
        ViewClickHelper.setOnClick(helper.getView(R.id.iv_user_head), v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getUserCode());
            if (UserManager.getInstance().isCurrentUserCode(item.getUserCode())) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_person_home").with(bundle).navigation();
            } else {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_other_person_home").with(bundle).navigation();
            }
        });

        helper.setText(R.id.tv_user_name, item.getNickName());
        helper.setText(R.id.tv_time, DateUtils.format(item.getTime()));
        RedPacketType redPacketType = RedPacketType.getRedPacketType(item.getType());
        helper.setText(R.id.tv_red_packet_type, redPacketType.getName());

        // 红包内容
        helper.setText(R.id.tv_content, item.getRedPacketDesc());

        RecyclerView recyclerView = helper.getView(R.id.rv_photo);
        // A recycled row keeps its nested adapter, so setup happens only the first time; without
        // this check an extra spacing decoration would be added on every bind and the gaps would
        // keep growing.
        RedPacketImageAdapter imageAdapter = (RedPacketImageAdapter) recyclerView.getAdapter();
        if (imageAdapter == null) {
            imageAdapter = new RedPacketImageAdapter();
            // Source type 0 is passed to the detail screen when a thumbnail is tapped.
            imageAdapter.setSourceType(0);
            recyclerView.setAdapter(imageAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.addItemDecoration(new ItemDecorations.DividerBuilder(getContext())
                    .setColor(R.color.transparent)
                    .setWidth(SizeUtils.dp2px(10f))
                    .setHeight(SizeUtils.dp2px(10f))
                    .build());
        }
        // 发布内容的图片
        imageAdapter.setNewInstance(item.getResourceUrl());
        // Gives the thumbnails this item's ids, since the nested adapter may still hold a previous
        // row's ids.
        imageAdapter.setRedPacketIds(item.getId(), item.getRedPacketDetailId());
        // e.g. a receive count of 3 shows "3人已领取红包".
        helper.setText(R.id.tv_receive_num, item.getReceiveCount() + "人已领取红包");

        RecyclerView rvReceiveAvate = helper.getView(R.id.rv_receive_user_list);
        ReceiveUserHeadAdapter userHeadAdapter = (ReceiveUserHeadAdapter) rvReceiveAvate.getAdapter();
        // Same once-only setup as the image grid, here as a horizontal strip.
        if (userHeadAdapter == null) {
            userHeadAdapter = new ReceiveUserHeadAdapter();
            rvReceiveAvate.setAdapter(userHeadAdapter);
            rvReceiveAvate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // 领取用户的头像
        userHeadAdapter.setNewInstance(null);
        // The list is cleared first, so a recycled row whose item has no avatars shows none
        // instead of the previous row's.
        if (ObjectUtils.isNotEmpty(item.getReceiveAvatar())) {
            // The field is comma-separated, e.g. "u1,u2" gives two avatars; the strip still shows
            // at most five.
            String[] strings = item.getReceiveAvatar().split(",");
            if (ObjectUtils.isNotEmpty(strings)) {
                userHeadAdapter.setNewInstance(Arrays.asList(strings));
            }
        }

        int tv_status = R.id.tv_status;

        // Style is reset on every bind so a recycled view carries over no earlier look.
        helper.setBackgroundResource(tv_status, R.drawable.shape_f8f8f8_r14);
        helper.setTextColor(tv_status, ContextCompat.getColor(getContext(), R.color.color_999999));
        // Hidden for the user's own posts; for anyone else a fixed "已关注" label is shown.
        if (UserManager.getInstance().isCurrentUserCode(item.getUserCode())) {
            helper.setVisible(tv_status, false);
        } else {
            helper.setVisible(tv_status,true);
            // 对方信息
            helper.setText(tv_status, "已关注");
        }
        ViewClickHelper.setOnClick(helper.getView(R.id.layout), v -> RedPacketDetailActivity.startWithCountDown(item.getId(), false, 0, item.getRedPacketDetailId()));
    }
}
