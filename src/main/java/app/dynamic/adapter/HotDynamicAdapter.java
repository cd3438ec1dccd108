/*
 * Binds a hot-feed card with its title, author name, reward amount and avatar, plus a cover chosen
 * by resource type. A host-only image URL is replaced by the default image, and the status icons
 * are shown or hidden per item.
 */
package app.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.blankj.utilcode.util.ObjectUtils;
import app.util.DefaultImageUrls;
import app.ui.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class HotDynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    public HotDynamicAdapter() {
        super(R.layout.item_hot_dynamic);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, DynamicBean item) {
        // The live-status block is hidden on every card; the red-packet icon hides when its type
        // is -1, and the play icon hides when the resource type is 1.
        holder.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_reward_num, item.getRewardAmount())
                .setGone(R.id.ll_live_status, true)
                .setGone(R.id.iv_red_packet, item.getRedPacketType() == -1)
                .setGone(R.id.iv_play, item.getResourceType() == 1);
        ImageView ivImg = (ImageView) holder.getView(R.id.iv_img);
        QMUIRadiusImageView ivHead = (QMUIRadiusImageView) holder.getView(R.id.iv_head);
        // 地址只有图片域名时显示默认图
        if (item.getResourceType() == 0) {
            if (item.getCoverUrl().equals("https://img.example/")) {
                ImageLoader.getInstance().load(ivImg, DefaultImageUrls.getDefaultImage());
            } else {
                ImageLoader.getInstance().load(ivImg, item.getCoverUrl());
            }
        } else if (item.getResourceType() == 1) {
            if (ObjectUtils.isNotEmpty(item.getResourceUrl())) {
                String url = (String) item.getResourceUrl().get(0);
                if (url.equals("https://img.example/")) {
                    ImageLoader.getInstance().load(ivImg, DefaultImageUrls.getDefaultImage());
                } else {
                    ImageLoader.getInstance().load(ivImg, url);
                }
            } else {
                ImageLoader.getInstance().load(ivImg, DefaultImageUrls.getDefaultImage());
            }
        }
        // The avatar loads whatever the resource type.
        ImageLoader.getInstance().load(ivHead, item.getAvatar());
    }
}
