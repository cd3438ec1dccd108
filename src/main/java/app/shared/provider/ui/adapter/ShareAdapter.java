/*
 * Binds each share-type enum value to one row of the share list, using the item_share_type layout.
 */
package app.shared.provider.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.R;
import com.fenvetro.provider.ui.dialog.ComBottomShareDialog;

/**
 * One share target of the share sheet: its icon over its name.
 */
public class ShareAdapter extends BaseQuickAdapter<ComBottomShareDialog.ShareTypeEnmu, BaseViewHolder> {

    public ShareAdapter() {
        super(R.layout.item_share_type);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ComBottomShareDialog.ShareTypeEnmu item) {
        // setImageResource returns the holder, so setText chains on it and sets the icon resource
        // and the name together.
        holder.setImageResource(R.id.iv_share_icon, item.getImgResId())
                .setText(R.id.tv_share_name, item.getName());
    }
}
