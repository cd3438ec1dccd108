/*
 * Shows each picked LocalMedia as an image in an item_upload_img row.
 */
package app.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.ui.image.ImageLoader;

public class UploadImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    public UploadImageAdapter() {
        super(R.layout.item_upload_img);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LocalMedia item) {
        // Loads the compressed file path of the media, not its original path.
        ImageLoader.getInstance().load(helper.getView(R.id.iv_img), item.getCompressPath());
    }
}
