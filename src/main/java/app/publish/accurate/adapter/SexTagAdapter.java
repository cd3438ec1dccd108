/*
 * Shows every PublishAccurateSex value as a tag and exposes the choice to callers through
 * getSelectedSex. The selected tag is highlighted with a border, red text and a red arrow. The
 * selection starts at ALL and no code here changes it, so getSelectedSex returns ALL, and taps
 * only show a short toast.
 */
package app.publish.accurate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.enums.PublishAccurateSex;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.publish.accurate.listener.PublishAccurateTypeListener;
import app.toolkit.common.util.DensityUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class SexTagAdapter extends BaseQuickAdapter<PublishAccurateSex, BaseViewHolder> {

    private PublishAccurateSex selectedSex = PublishAccurateSex.ALL;

    private PublishAccurateTypeListener listener;

    public SexTagAdapter() {
        super(R.layout.item_publish_accurate_tag);
        setNewInstance(Arrays.asList(PublishAccurateSex.values()));
    }

    public void setOnSelectPublishAccurateAreaListener(PublishAccurateTypeListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PublishAccurateSex item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        QMUILinearLayout layoutItem = helper.getView(R.id.layout_item);
        ImageView imgRightArrw = helper.getView(R.id.img_right_arrw);

        // Identity comparison is enough here because enum constants are singletons.
        if (selectedSex != null && selectedSex == item) {
            layoutItem.setBorderWidth(DensityUtils.dp2px(1.0F));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_ff3364));
            imgRightArrw.setImageResource(R.mipmap.ic_arrw_right_red);
        } else {
            layoutItem.setBorderWidth(0);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            imgRightArrw.setImageResource(R.mipmap.ic_small_arrow_right);
        }
        // The arrow is hidden for every sex tag, regardless of which branch ran above.
        imgRightArrw.setVisibility(View.GONE);

        // Clicks neither update selectedSex nor redraw the list.
        layoutItem.setOnClickListener(view -> ToastUtils.showShort("敬请期待"));
    }

    /**
     * Returns ALL, since no method in this class assigns selectedSex.
     */
    public PublishAccurateSex getSelectedSex() {
        return selectedSex;
    }
}
