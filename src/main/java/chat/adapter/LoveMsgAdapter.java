/*
 * Binds OtherMsgBean notification rows: sender name and avatar, the title, a formatted creation
 * time, and a preview image taken from the content field.
 */
package chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.chat.R;
import com.fenvetro.chat.bean.OtherMsgBean;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ObjectUtils;
import app.util.DateUtils;
import app.util.DefaultImageUrls;
import app.ui.image.ImageLoader;

public class LoveMsgAdapter extends BaseQuickAdapter<OtherMsgBean.ListBean,BaseViewHolder> {

    public LoveMsgAdapter() {
        super(R.layout.item_love_msg);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OtherMsgBean.ListBean item) {

        // Unlike the comment rows, the time is shown as DateUtils.format returns it, with no
        // phrase around it.
        helper.setText(R.id.tv_name,item.getFromNickName())

                .setText(R.id.tv_content,item.getTitle())
                .setText(R.id.tv_time, DateUtils.format(item.getCreateTime(),"yyyy-MM-dd'T'HH:mm:ss"));

        QMUIRadiusImageView head = helper.getView(R.id.iv_head);
        QMUIRadiusImageView img = helper.getView(R.id.iv_img);
        ImageLoader.getInstance().loadImage(head,item.getFromAvatar());

        // a bare image host without a file path falls back to the default image
        if (ObjectUtils.isNotEmpty(item.getContent())){
            // Content may list several URLs separated by commas; the first one is previewed.
            if (item.getContent().contains(",")){

                // "x.png,y.png" and "x.png," both give imgs[0] = "x.png" because split discards
                // trailing empty strings.
                String[] imgs = item.getContent().split(",");
                // Exact string match: only the bare host with its trailing slash, under http or
                // https, is swapped for the default image; any longer URL is loaded unchanged.
                if (imgs[0].equals("https://img.cdn.example/") || imgs[0].equals("http://img.cdn.example/")){
                    ImageLoader.getInstance().loadImage(img, DefaultImageUrls.getDefaultImage());
                }else{
                    ImageLoader.getInstance().loadImage(img,imgs[0]);
                }

            }else{
                // Single-URL content goes through the same bare-host check.
                if (item.getContent().equals("https://img.cdn.example/") || item.getContent().equals("http://img.cdn.example/")){
                    ImageLoader.getInstance().loadImage(img, DefaultImageUrls.getDefaultImage());
                }else{
                    ImageLoader.getInstance().loadImage(img,item.getContent());
                }
            }
        }else{
            // Content that ObjectUtils.isNotEmpty rejects also gets the default image.
            ImageLoader.getInstance().loadImage(img, DefaultImageUrls.getDefaultImage());
        }
    }
}
