/*
 * Shows a list of exposure-count choices with a single selection kept in selectedBean.
 * setExposureNums rebuilds the list as preset counts followed by one custom entry; tapping a
 * preset selects it and redraws, while tapping the custom entry opens a bottom popup whose
 * confirmed number is written into that same bean and selected. Callers read the result through
 * getSelectedBean.
 */
package app.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.provider.bean.FbctNumBean;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ExposureNumAdapter extends BaseQuickAdapter<FbctNumBean, BaseViewHolder> {

    /**
     * References one of the listed beans; rows compare against it with equals when they bind, so
     * the highlight changes only on rebinding.
     */
    private FbctNumBean selectedBean;

    public ExposureNumAdapter() {
        super(R.layout.item_dynamic_exposure_num);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, FbctNumBean item) {
        TextView tvContent = (TextView) holder.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        // Both branches are needed because rows are recycled and a view selected for another item
        // must be cleared.
        if (selectedBean != null && selectedBean.equals(item)) {
            tvContent.setSelected(true);
        } else {
            tvContent.setSelected(false);
        }
        tvContent.setOnClickListener(v -> onNumClicked(item, v));
    }

    /**
     * 点击数字
     */
    private void onNumClicked(FbctNumBean item, View view) {
        // Type 1 is the custom entry added by setExposureNums; presets carry type 2.
        if (item.getType() == 1) {
            showCustomNumDialog(item);
        } else {
            selectedBean = item;
            notifyDataSetChanged();
        }
    }

    /**
     * 显示自定义次数Dialog
     */
    private void showCustomNumDialog(FbctNumBean item) {
        View view = View.inflate(getContext(), R.layout.view_bg_num, null);
        EditText editText = view.findViewById(R.id.et_num);
        QMUIRoundButton btnSubmit = (QMUIRoundButton) view.findViewById(R.id.btn_confirm);
        // The custom entry starts with num 0, so the field is empty on first use and prefilled
        // with the last accepted value afterwards.
        if (item.getNum() > 0) {
            editText.setText(String.valueOf(item.getNum()));
        }

        QMUIFullScreenPopup bottomDialog = QMUIPopups.fullScreenPopup(getContext());
        // MATCH_CONSTRAINT with both sides tied to the parent gives full width, and the bottom
        // constraint pins the panel to the bottom.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        ((ConstraintLayout.LayoutParams) params).leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        ((ConstraintLayout.LayoutParams) params).rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        ((ConstraintLayout.LayoutParams) params).bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        ((ConstraintLayout.LayoutParams) params).leftMargin = 0;
        ((ConstraintLayout.LayoutParams) params).rightMargin = 0;
        ((ConstraintLayout.LayoutParams) params).bottomMargin = 0;
        bottomDialog.addView(view, params)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onBlankClick(dialog -> {
                    dialog.dismiss();
                })
                .onDismiss(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Hiding the keyboard on every dismissal, including a blank-area tap,
                        // keeps it from staying up after the popup closes.
                        KeyboardUtils.hideSoftInput(editText);
                    }
                });
        bottomDialog.show(getRecyclerView());
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
                try {
                    if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                        ToastUtils.showShort("请输入曝光次数");
                        return;
                    }
                    int re = Integer.parseInt(editText.getText().toString().trim());
                    // Values below 500 are refused: a typed 499 shows a toast and leaves the
                    // selection as it was, while 800 is accepted.
                    if (re < 500) {
                        ToastUtils.showShort("不能小于500");
                        return;
                    }
                    // The custom bean itself is overwritten, so its row then shows the number,
                    // such as "800", in place of the custom label.
                    item.setNum(re);
                    item.setContent(String.valueOf(re));
                    selectedBean = item;
                    notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });
        KeyboardUtils.showSoftInput(editText);
    }

    public void setExposureNums(List<Integer> exposureNums) {
        setNewInstance(null);
        if (ObjectUtils.isNotEmpty(exposureNums)) {
            for (int num : exposureNums) {
                addData(new FbctNumBean(num, String.valueOf(num), 2));
            }
        }
        // The custom entry is always appended last, with num 0 and type 1.
        addData(new FbctNumBean(0, "自定义", 1));

        // Index 0 is the first preset, or the custom entry when the list was null or empty; for
        // example [500, 1000] gives rows 500, 1000 and custom, with 500 selected.
        selectedBean = getItem(0);
        notifyDataSetChanged();
    }

    public FbctNumBean getSelectedBean() {
        return selectedBean;
    }
}
