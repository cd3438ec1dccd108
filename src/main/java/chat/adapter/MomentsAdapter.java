/*
 * Binds MomentsBean cards showing a cover image, author avatar and nickname, the content as title,
 * and a praise count.
 */
package chat.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.MomentsBean;
import com.fenvetro.provider.weiget.QMUIGridRadiusImageView;

import androidx.annotation.NonNull;
import app.ui.image.ImageLoader;

public class MomentsAdapter extends BaseQuickAdapter<MomentsBean,BaseViewHolder> {


    public MomentsAdapter() {
        super(R.layout.item_love);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, MomentsBean item) {

        ImageView img = helper.getView(R.id.iv_img);
        QMUIGridRadiusImageView head = helper.getView(R.id.iv_head);

        ImageLoader.getInstance().loadImage(img,item.getCoverUrl());
        ImageLoader.getInstance().loadImage(head,item.getAvatar());

        // iv_play hides when getCoverUrl is null or empty, since TextUtils.isEmpty treats both
        // alike, and shows for any non-empty cover; the praise count goes through String.valueOf,
        // so 12 reads "12".
        helper.setText(R.id.tv_title,item.getContent())
              .setText(R.id.tv_name,item.getNickname())
              .setText(R.id.tv_count, String.valueOf(item.getNumPraise()))
              .setGone(R.id.iv_play,TextUtils.isEmpty(item.getCoverUrl()));
    }
}
