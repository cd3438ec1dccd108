/*
 * Renders each sent red-packet history row with the same layout as the received list. The status
 * button depends on the packet's audit state, and a fully claimed approved packet unlocks the
 * receiver report. The nested image grid and the receiver-avatar strip are set up once per
 * recycled view and refilled on every bind. Tapping the whole row opens the packet detail with
 * source type 1.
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
import com.fenvetro.city.enums.RedPacketAuditStatus;
import com.fenvetro.city.enums.RedPacketType;
import com.fenvetro.city.ui.activity.ReceiveDetailActivity;
import com.fenvetro.city.ui.activity.RedPacketDetailActivity;

import app.common.util.ViewClickHelper;
import app.util.DateUtils;
import app.ui.image.ImageLoader;
import core.util.ToastHelper;
import app.common.widget.decoration.ItemDecorations;
import app.data.db.UserManager;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class RedPacketSentAdapter extends BaseQuickAdapter<HistroyBean, BaseViewHolder> {
    public RedPacketSentAdapter() {
        super(R.layout.item_redpacket_history);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HistroyBean item) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_user_head), item.getAvatar());
        // Own user code goes to the personal home screen, any other to the other-person screen;
        // the bundle key "id" carries the code.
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

        // The label text, style and click action are all chosen by audit status; only the three
        // listed statuses change the button.
        switch (RedPacketAuditStatus.getRedPacketAuditStatus(item.getStatus())) {
            case AUDIT_SUCCESS: {
                helper.setText(R.id.tv_status, "查看报表");
                // The report opens only when fully claimed: with 10 packets and 10 receivers the
                // pink button opens ReceiveDetailActivity, while with 7 the grey button just shows
                // a toast.
                if (item.getReceiveCount() >= item.getRedPacketNum()) {
                    helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_ff3364_r14);
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.color_ffffff));
                    ViewClickHelper.setOnClick(helper.getView(R.id.tv_status), v -> ReceiveDetailActivity.start(item.getId(), item.getRedPacketNum()));
                } else {
                    helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_f8f8f8_r14);
                    helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.color_999999));
                    ViewClickHelper.setOnClick(helper.getView(R.id.tv_status), v -> ToastHelper.show(R.layout.toast_search_red_packet,"您发布的红包未被抢完，暂不可查看"));
                }
            }
            break;
            //审核失败
            //审核中
            case AUDIT_FAILED:
            // Failed and under-review share a grey style and show the status enum's own name.
            case UNDER_REVIEW: {
                helper.setText(R.id.tv_status, RedPacketAuditStatus.getRedPacketAuditStatus(item.getStatus()).getName());
                helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_f8f8f8_r14);
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), R.color.color_999999));
                // The empty listener replaces any report or toast action left by a recycled row,
                // so tapping does nothing here.
                helper.getView(R.id.tv_status).setOnClickListener(v -> {

                });
            }
            break;
        }
        // 红包内容
        helper.setText(R.id.tv_content, item.getRedPacketDesc());

        RecyclerView recyclerView = helper.getView(R.id.rv_photo);
        RedPacketImageAdapter imageAdapter = (RedPacketImageAdapter) recyclerView.getAdapter();
        // A recycled row keeps its nested adapter, so the adapter, the three-column grid and the
        // spacing decoration are added only once and decorations do not stack.
        if (imageAdapter == null) {
            imageAdapter = new RedPacketImageAdapter();
            // Source type 1 is passed to the detail screen when a thumbnail is tapped.
            imageAdapter.setSourceType(1);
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
        // Gives the thumbnails this item's ids for their detail navigation.
        imageAdapter.setRedPacketIds(item.getId(),item.getRedPacketDetailId());
        helper.setText(R.id.tv_receive_num, item.getReceiveCount() + "人已领取红包");

        RecyclerView rvReceiveAvate = helper.getView(R.id.rv_receive_user_list);
        ReceiveUserHeadAdapter userHeadAdapter = (ReceiveUserHeadAdapter) rvReceiveAvate.getAdapter();
        // Same once-only setup for the horizontal avatar strip.
        if (userHeadAdapter == null) {
            userHeadAdapter = new ReceiveUserHeadAdapter();
            rvReceiveAvate.setAdapter(userHeadAdapter);
            rvReceiveAvate.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // 领取用户的头像
        userHeadAdapter.setNewInstance(null);
        if (ObjectUtils.isNotEmpty(item.getReceiveAvatar())) {
            // Comma-separated URLs, e.g. "a,b,c" gives three avatars, at most five displayed.
            String[] strings = item.getReceiveAvatar().split(",");
            if (ObjectUtils.isNotEmpty(strings)) {
                userHeadAdapter.setNewInstance(Arrays.asList(strings));
            }
        }

        // The whole item view opens the detail, unlike the received list's inner layout.
        ViewClickHelper.setOnClick(helper.itemView, v -> RedPacketDetailActivity.startWithCountDown(item.getId(), false, 1,item.getRedPacketDetailId()));
    }
}
