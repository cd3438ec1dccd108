/*
 * Lists PublishAccurateArea choices as tags and tracks which one the user picked: either a whole
 * option or a concrete area chosen in SelectAreaBottomDialog. The district passed to the
 * constructor decides whether the first entry is kept and relabelled or dropped, and the first
 * remaining entry starts selected. Clicks go through onAreaClicked, which reports CUSTOM to the
 * registered listener and then updates selectedArea and redraws. The AREA option only becomes
 * selected once the dialog returns a bean through onAreaSelected. Callers read the outcome with
 * getSelectedArea and getSelectedBean.
 */
package app.publish.accurate.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.daltero.publishaccurate.R;
import com.daltero.publishaccurate.bean.AccurateAreaBean;
import com.daltero.publishaccurate.enums.PublishAccurateArea;
import com.daltero.publishaccurate.enums.PublishAccurateType;
import com.daltero.publishaccurate.ui.dialog.SelectAreaBottomDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.publish.accurate.listener.PublishAccurateTypeListener;
import app.toolkit.common.util.DensityUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AreaTagAdapter extends BaseQuickAdapter<PublishAccurateArea, BaseViewHolder> {

    private PublishAccurateArea selectedArea;

    private AccurateAreaBean selectedBean;

    private PublishAccurateTypeListener listener;

    public AreaTagAdapter(String district) {
        super(R.layout.item_publish_accurate_tag);
        List<PublishAccurateArea> values = new ArrayList<>(Arrays.asList(PublishAccurateArea.values()));
        // Without a located district the leading "current location" entry is dropped
        if(TextUtils.isEmpty(district)){
            values.remove(0);
        }else{
            // This renames the shared enum constant, so every other user of CURRENT sees the
            // district name too.
            PublishAccurateArea.CURRENT.setName(district);
        }
        // The first entry left after the optional removal starts selected.
        selectedArea = values.get(0);
        setNewInstance(values);
    }

    public void setOnSelectPublishAccurateAreaListener(PublishAccurateTypeListener listener){
        this.listener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, PublishAccurateArea item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getName());

        QMUILinearLayout layoutItem = helper.getView(R.id.layout_item);
        ImageView imgRightArrw = helper.getView(R.id.img_right_arrw);

        // Enum identity comparison. AREA stays highlighted after a dialog pick, while only
        // selectedBean records which concrete area it was.
        if (selectedArea != null && selectedArea == item) {
            layoutItem.setBorderWidth(DensityUtils.dp2px(1.0F));
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_ff3364));
            imgRightArrw.setImageResource(R.mipmap.ic_arrw_right_red);
        } else {
            layoutItem.setBorderWidth(0);
            tvContent.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            imgRightArrw.setImageResource(R.mipmap.ic_small_arrow_right);
        }
        // Only entries whose isMultiple is true show the arrow.
        imgRightArrw.setVisibility(item.isMultiple() ? View.VISIBLE : View.GONE);

        layoutItem.setOnClickListener(view -> onAreaClicked(item, view));
    }

    private void onAreaClicked(PublishAccurateArea area, View view) {
        if(listener!=null) {
            // The listener hears CUSTOM on every click, before the branches below decide whether
            // the selection changes; this includes the branch that only shows a toast.
            listener.onTypeSelected(PublishAccurateType.CUSTOM);
        }
        if(area==PublishAccurateArea.ALL){
            selectedArea = area;
            notifyDataSetChanged();
        }else if(area==PublishAccurateArea.AREA){
            // The selection is deferred: selectedArea is left untouched until the dialog calls
            // back with a bean.
            SelectAreaBottomDialog dialog = new  SelectAreaBottomDialog(getContext());
            dialog.show();
            dialog.setOnSelectAreaListener(bean -> onAreaSelected(bean));
        } else if(area==PublishAccurateArea.CURRENT){
            selectedArea = area;
            notifyDataSetChanged();
        }else {
            ToastUtils.showShort("敬请期待");
        }
    }

    /**
     * A later ALL or CURRENT click leaves this bean in place, so only getSelectedArea tells which
     * choice is current.
     */
    private void onAreaSelected(AccurateAreaBean bean){
        selectedBean = bean;
        selectedArea = PublishAccurateArea.AREA;
        notifyDataSetChanged();
    }


    /**
     * Null until the dialog has returned a pick at least once.
     */
    public AccurateAreaBean getSelectedBean() {
        return selectedBean;
    }

    public PublishAccurateArea getSelectedArea(){
        return selectedArea;
    }
}
