/*
 * Shows exposure-count options as selectable text cells and tracks one selected option.
 * setNumOptions rebuilds the list from integers, appends a custom entry of type 1 and selects the
 * first cell. Tapping a regular cell selects it. Tapping the custom cell opens a bottom popup with
 * a number field, and confirming a value of at least 500 writes it into that entry and selects it.
 * getSelectedNum returns the current choice.
 */
package app.video.adapter;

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
import com.fenvetro.provider.bean.FbctNumBean;
import com.fenvetro.video.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;

import java.util.List;

public class ExposureNumAdapter extends BaseQuickAdapter<FbctNumBean, BaseViewHolder> {

    /**
     * Null until setNumOptions runs. convert matches it against each item with equals, so only the
     * item that equals it is drawn as selected.
     */
    private FbctNumBean selectedNum;

    public ExposureNumAdapter() {
        super(R.layout.item_video_exposure_num);
    }

    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, FbctNumBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(item.getContent());
        // Both selection paths call notifyDataSetChanged, so every cell is rebound and the
        // previously selected cell loses its selected state.
        if (selectedNum != null && selectedNum.equals(item)) {
            tvContent.setSelected(true);
        } else {
            tvContent.setSelected(false);
        }
        tvContent.setOnClickListener(v -> onNumClicked(item, v));
    }

    private void onNumClicked(FbctNumBean item, View v) {
        // Type 1 is the custom entry added by setNumOptions. Entries of type 2 are selected
        // directly.
        if (item.getType() == 1) {
            showCustomNumDialog(item);
        } else {
            selectedNum = item;
            notifyDataSetChanged();
        }
    }

    private void showCustomNumDialog(FbctNumBean item) {
        View viewBgNum = View.inflate(getContext(), R.layout.view_bg_num, null);
        EditText etNum = viewBgNum.findViewById(R.id.et_num);
        QMUIRoundButton btnConfirm = viewBgNum.findViewById(R.id.btn_confirm);
        // The custom entry starts with num 0, so the field is empty the first time and later shows
        // the last accepted value.
        if (item.getNum() > 0) {
            etNum.setText(item.getNum() + "");
        }
        QMUIFullScreenPopup menuDialog = com.qmuiteam.qmui.widget.popup.QMUIPopups.fullScreenPopup(getContext());
        // Width 0 with left and right constrained to the parent makes the view span the full
        // width, anchored to the bottom edge.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftToLeft = 0;
        layoutParams.rightToRight = 0;
        layoutParams.bottomToBottom = 0;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.bottomMargin = 0;
        // Tapping the blank area dismisses the popup, and every dismissal hides the soft keyboard
        // opened for the field.
        menuDialog.addView(viewBgNum, layoutParams).skinManager(QMUISkinManager.defaultInstance(getContext())).onBlankClick(QMUIFullScreenPopup::dismiss).onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                KeyboardUtils.hideSoftInput(etNum);
            }
        });

        menuDialog.show(this.getRecyclerView());
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes before validation, so rejected input only shows a toast and the
                // user must tap the custom cell again.
                menuDialog.dismiss();
                try {
                    if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                        ToastUtils.showShort("请输入曝光次数");
                    } else {
                        // Non-numeric input or a value beyond int range throws here and reaches
                        // the catch below. For example, "499" is rejected, while "500" sets num to
                        // 500 and the cell text to "500".
                        int num = Integer.parseInt(etNum.getText().toString().trim());
                        if (num < 500) {
                            ToastUtils.showShort("不能小于500");
                        } else {
                            item.setNum(num);
                            item.setContent(String.valueOf(num));
                            selectedNum = item;
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("请输入正确的曝光次数");
                }
            }
        });
        KeyboardUtils.showSoftInput(etNum);
    }

    public void setNumOptions(List<Integer> numOptions) {
        // Clears any existing data before the options are re-added.
        this.setNewInstance(null);
        if (ObjectUtils.isNotEmpty(numOptions)) {
            for (Integer numOption : numOptions) {
                addData(new FbctNumBean(numOption, String.valueOf(numOption), 2));
            }
        }
        // The custom entry is added even when the options are null or empty. The list is therefore
        // never empty, and getItem(0) is either the first option or the custom entry. For example,
        // [1000, 2000] gives three cells with 1000 selected.
        addData(new FbctNumBean(0, "自定义", 1));
        selectedNum = getItem(0);
        notifyDataSetChanged();
    }

    public FbctNumBean getSelectedNum() {
        return selectedNum;
    }
}
