/*
 * Shows every PublishAccurateAge value as a tag in a list. The selected tag gets a 1dp border, red
 * text and a red arrow image, and the other tags are drawn grey with no border. The selection
 * starts at ALL and nothing in this class changes it, so clicks only show a short toast.
 */
package app.publish.accurate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.enums.PublishAccurateAge;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.toolkit.common.util.DensityUtils;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class AgeTagAdapter extends BaseQuickAdapter<PublishAccurateAge, BaseViewHolder> {

    /**
     * Compared with equals in convert. There is no setter or getter, so ALL is always the
     * highlighted tag.
     */
    private PublishAccurateAge selectedAge = PublishAccurateAge.ALL;

    public AgeTagAdapter() {
        super(R.layout.item_publish_accurate_tag);
        setNewInstance(Arrays.asList(PublishAccurateAge.values()));
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, PublishAccurateAge item) {

        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        QMUILinearLayout layoutItem = helper.getView(R.id.layout_item);
        ImageView imgRightArrw = helper.getView(R.id.img_right_arrw);

        if (selectedAge != null && selectedAge.equals(item)) {
            layoutItem.setBorderWidth(DensityUtils.dp2px(1.0F));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_ff3364));
            imgRightArrw.setImageResource(R.mipmap.ic_arrw_right_red);
        } else {
            layoutItem.setBorderWidth(0);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            imgRightArrw.setImageResource(R.mipmap.ic_small_arrow_right);
        }
        // Hidden after the image is chosen, so the arrow never shows for age tags whichever branch
        // ran.
        imgRightArrw.setVisibility(View.GONE);

        layoutItem.setOnClickListener(view -> ToastUtils.showShort("敬请期待"));
    }


}
