/*
 * Binds each DynamicBean to a city or follow feed card. Title, nickname, reward amount and avatar
 * are set directly, while the main image comes from the cover URL or the first resource URL
 * depending on the resource type, with a default image as fallback.
 */
package app.dynamic.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.DynamicBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.util.DefaultImageUrls;
import app.ui.image.ImageLoader;

import com.blankj.utilcode.util.ObjectUtils;

import org.jetbrains.annotations.NotNull;

public class CityFollowDynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {
    public CityFollowDynamicAdapter() {
        super(R.layout.item_city_and_follow_dynamic);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, DynamicBean item) {
        // The live-status block is always hidden. The red-packet icon is hidden when the
        // red-packet type is -1, and the play icon is hidden when the resource type is 1.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getNickName())
                .setText(R.id.tv_reward_num, item.getRewardAmount())
                .setGone(R.id.ll_live_status, true)
                .setGone(R.id.iv_red_packet, item.getRedPacketType() == -1)
                .setGone(R.id.iv_play, item.getResourceType() == 1);

        ImageView iv_img = helper.getView(R.id.iv_img);
        QMUIRadiusImageView iv_head = helper.getView(R.id.iv_head);
        // Type 0 loads the cover URL and type 1 loads the first resource URL; each is swapped for
        // the default image when it equals the fixed URL string. For any other type nothing is
        // loaded into iv_img here.
        if (item.getResourceType() == 0) {
            if (item.getCoverUrl().equals("https://img.example/")) {
                ImageLoader.getInstance().load(iv_img, DefaultImageUrls.getDefaultUrl());
            } else {
                ImageLoader.getInstance().load(iv_img, item.getCoverUrl());
            }
        } else if (item.getResourceType() == 1) {
            // A null or empty resource list also gets the default image, so get(0) is only reached
            // on a non-empty list.
            if (ObjectUtils.isNotEmpty(item.getResourceUrl())) {
                String coverUrl = item.getResourceUrl().get(0);
                if (coverUrl.equals("https://img.example/")) {
                    ImageLoader.getInstance().load(iv_img, DefaultImageUrls.getDefaultUrl());
                } else {
                    ImageLoader.getInstance().load(iv_img, coverUrl);
                }
            } else {
                ImageLoader.getInstance().load(iv_img, DefaultImageUrls.getDefaultUrl());
            }
        }

        ImageLoader.getInstance().load(iv_head, item.getAvatar());
    }
}
