/*
 * Shows selectable exposure amounts plus a trailing custom entry and remembers which one is
 * chosen. setExposureNums rebuilds the list and selects its first item. Clicking a fixed amount
 * selects it; clicking the custom entry opens InputExposureNumDialog, and once a number is set it
 * is written into that entry, which then becomes the selection. Each selection change redraws
 * every row so convert can move the highlight.
 */
package app.ui.adapter;

import org.jetbrains.annotations.NotNull;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ObjectUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.AppExposureNumBean;
import com.fenvetro.app.ui.dialog.InputExposureNumDialog;
import com.qmuiteam.qmui.layout.QMUILinearLayout;


import java.util.List;


public class ExposureNumAdapter extends BaseQuickAdapter<AppExposureNumBean, BaseViewHolder> {

    /**
     * The selected item, compared with equals in convert; it stays null until setExposureNums runs
     * or a row is clicked.
     */
    private AppExposureNumBean selectedBean;

    public ExposureNumAdapter() {
        super(R.layout.item_app_exposure_num);
    }

    /**
     * Mutates the item in place, so the custom entry's label changes from its placeholder to the
     * entered number; for example, 500 gives num 500 and text "500".
     */
    private void setExposureNum(AppExposureNumBean bean,int num){
        bean.setNum(num);
        bean.setContent(String.valueOf(num));
        selectedBean = bean;
        notifyDataSetChanged();
    }

    private void showInputDialog(AppExposureNumBean bean) {
        InputExposureNumDialog inputExposureNumDialog = new InputExposureNumDialog(getContext(),bean.getNum());
        inputExposureNumDialog .show();
        inputExposureNumDialog.setOnSetExposureListener(num -> setExposureNum(bean,num));
    }

    private void onItemClick(AppExposureNumBean bean, View v) {
        // Type 1 marks the custom entry built in setExposureNums, and type 2 marks the fixed
        // amounts.
        if (bean.getType() == 1) {
            //自定义
            showInputDialog(bean);
        } else {
            selectedBean = bean;
            notifyDataSetChanged();
        }
    }

    private static AppExposureNumBean newExposureNum(int num, String content, int type) {
        AppExposureNumBean bean = new AppExposureNumBean();
        bean.setNum(num);
        bean.setContent(content);
        bean.setType(type);
        return bean;
    }

    public void setExposureNums(List<Integer> nums) {
        // The old data is cleared before adding, so repeated calls do not stack duplicate entries.
        setNewInstance(null);
        if (ObjectUtils.isNotEmpty(nums)) {
            for (int n : nums) {
                this.addData(newExposureNum(n, String.valueOf(n), 2));
            }
        }
        // The custom entry is always appended last, even when nums is null or empty, so the list
        // is never empty and getItem(0) below has an item.
        this.addData(newExposureNum(0, "自定义", 1));

        // With nums [100, 500], item 0 is the 100 entry; with no nums, the custom entry at index 0
        // becomes the initial selection.
        selectedBean = getItem(0);
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AppExposureNumBean item) {
        TextView textView = helper.getView(R.id.tv_content);
        textView.setText(item.getContent());
        QMUILinearLayout layoutParent = helper.getView(R.id.layout_parent);

        // equals decides the highlight: the selected row gets pink text and a 2 dp border, while
        // other rows get grey text and no border.
        if (selectedBean != null && selectedBean.equals(item)) {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_ff3364));
            layoutParent .setBorderWidth(SizeUtils.dp2px(2));
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            layoutParent .setBorderWidth(0);
        }
        textView.setOnClickListener(v -> onItemClick(item, v));

        // The free badge shows on any item whose num is exactly 100, including a custom entry set
        // to 100.
        helper.setVisible(R.id.btn_free,item.getNum()==100);
    }

    public AppExposureNumBean getSelectedExposureNum() {
        return selectedBean;
    }

}
