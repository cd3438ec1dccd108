/*
 * Shows red-packet images from URL strings. A tap on any thumbnail opens the detail screen for the
 * packet ids and source type stored on the adapter, so the host must set those alongside the image
 * list.
 */
package app.redpacket.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.ui.activity.RedPacketDetailActivity;

import app.common.util.ViewClickHelper;
import app.ui.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

public class RedPacketImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * 0 收到红包
     * 1 发送红包
     */
    private int sourceType;
    /**
     * Shared by every thumbnail; read at click time, so they must match the current image list.
     */
    private long redPacketId;
    private long redPacketDetailId;

    public RedPacketImageAdapter() {
        super(R.layout.item_redpacket_history_image);
    }

    /**
     * Ignores which image was tapped: every thumbnail opens the same packet detail with the stored
     * ids and source type.
     */
    private void onPhotoClick(View v) {
        RedPacketDetailActivity.startWithCountDown(redPacketId, false, sourceType,redPacketDetailId);
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, String item) {
        ImageLoader.getInstance().load((ImageView) helper.getView(R.id.iv_photo), item);
        ViewClickHelper.setOnClick(helper.itemView, v -> onPhotoClick(v));
    }

    /**
     * Host adapters call this right after replacing the image list on each bind.
     */
    public void setRedPacketIds(long redPacketId, long redPacketDetailId) {
        this.redPacketId = redPacketId;
        this.redPacketDetailId = redPacketDetailId;
        notifyDataSetChanged();
    }
}
