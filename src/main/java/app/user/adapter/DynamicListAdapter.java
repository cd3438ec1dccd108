/*
 * Binds a grid of posts, each showing a praise count and a cover image, and hides the type badge
 * for resource type 1. The cover comes from coverUrl for type 0 and from the first resource URL
 * for type 1. If that URL equals the bare media host, or the resource list is empty, the row falls
 * back to DefaultImageUrls.getDefaultImage().
 */
package app.user.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.DynamicItemBean;

import app.util.DefaultImageUrls;
import app.ui.image.ImageLoader;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicItemBean, BaseViewHolder> {
    public DynamicListAdapter() {
        super(R.layout.item_dynamic_list);
    }

    @Override

    public void convert(@NonNull BaseViewHolder baseViewHolder, DynamicItemBean dataBean) {

        baseViewHolder.setText(R.id.tv_count, String.valueOf(dataBean.getPraiseNum()))
                .setGone(R.id.iv_type,dataBean.getResourceType()==1);
        ImageView imageView = baseViewHolder.getView(R.id.iv_cover);
        // Resource types other than 0 and 1 load nothing into the cover ImageView.
        if (dataBean.getResourceType()==0){
            // An exact match with the fixed host URL, which has no path, is treated as no cover
            // and replaced with the default image.
            if (dataBean.getCoverUrl().equals("https://img.media-host.example/")){
                ImageLoader.getInstance().load(imageView,DefaultImageUrls.getDefaultImage());
            }else {
                ImageLoader.getInstance().load(imageView, dataBean.getCoverUrl());
            }
        }else if (dataBean.getResourceType()==1){
            // Only index 0 is used, and isNotEmpty checks for both null and an empty list before
            // get(0) runs.
            if (ObjectUtils.isNotEmpty(dataBean.getResourceUrl())) {
                String imageUrl = dataBean.getResourceUrl().get(0);
                if (imageUrl.equals("https://img.media-host.example/")){
                    ImageLoader.getInstance().load(imageView,DefaultImageUrls.getDefaultImage());
                }else {
                    ImageLoader.getInstance().load(imageView, imageUrl);
                }
            }else {
                ImageLoader.getInstance().load(imageView,DefaultImageUrls.getDefaultImage());
            }
        }
    }
}
