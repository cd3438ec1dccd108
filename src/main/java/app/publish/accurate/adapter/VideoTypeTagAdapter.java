/*
 * Renders every PublishAccurateVideoType value as a tag and highlights the selected one with a 1dp
 * border, red text and a red arrow. The selection is fixed at NO because nothing here reassigns
 * it, and taps show only a short toast.
 */
package app.publish.accurate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.enums.PublishAccurateVideoType;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.toolkit.common.util.DensityUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class VideoTypeTagAdapter extends BaseQuickAdapter<PublishAccurateVideoType, BaseViewHolder> {

    /**
     * Unlike the other tag adapters, the default here is NO rather than ALL. It is compared with
     * equals in convert.
     */
    private PublishAccurateVideoType selectedVideoType = PublishAccurateVideoType.NO;

    public VideoTypeTagAdapter() {
        super(R.layout.item_publish_accurate_tag);
        setNewInstance(Arrays.asList(PublishAccurateVideoType.values()));
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PublishAccurateVideoType item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        QMUILinearLayout layoutItem = helper.getView(R.id.layout_item);
        ImageView imgRightArrw = helper.getView(R.id.img_right_arrw);

        if (selectedVideoType != null && selectedVideoType.equals(item)) {
            layoutItem.setBorderWidth(DensityUtils.dp2px(1.0F));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_ff3364));
            imgRightArrw.setImageResource(R.mipmap.ic_arrw_right_red);
        } else {
            layoutItem.setBorderWidth(0);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            imgRightArrw.setImageResource(R.mipmap.ic_small_arrow_right);
        }
        // The arrow is shown only for values whose isMultiple is true, after the branch above has
        // set its image.
        imgRightArrw.setVisibility(item.isMultiple() ? View.VISIBLE : View.GONE);

        // A new listener is set on each bind, so recycled rows always act for their current item.
        layoutItem.setOnClickListener(view -> ToastUtils.showShort("敬请期待"));
    }
}
