/*
 * Shows a list of preset viewer counts followed by one custom entry, tracks a single selected
 * entry, and reports the total cost (count × unit price) to an optional listener. Call
 * setNumberRange first: it stores the min/max bounds and the unit price, rebuilds the rows and
 * selects the first one. Tapping a preset selects it straight away. Tapping the custom entry (type
 * 1) opens a bottom popup instead, and the typed number is range-checked before it is written onto
 * that entry and selected. Each selection change recomputes the total through notifyTotal and
 * redraws all rows, so convert highlights only the selected one.
 */
package app.redpacket.adapter;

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
import com.fenvetro.city.R;
import com.fenvetro.provider.bean.BrowseNumBean;
import com.qmuiteam.qmui.skin.QMUISkinManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.popup.QMUIFullScreenPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.math.BigDecimal;
import java.util.List;

public class BrowseNumAdapter extends BaseQuickAdapter<BrowseNumBean, BaseViewHolder> {

    /**
     * Inclusive bounds, used by the confirm check and shown in the dialog hint; both stay 0 until
     * setNumberRange is called.
     */
    private int minNum;
    private int maxNum;

    /**
     * The highlighted row, matched in convert with equals; setNumberRange resets it to the first
     * row.
     */
    private BrowseNumBean selectedBean;

    /**
     * Kept as text and parsed by BigDecimal in notifyTotal, so it must be a valid decimal string;
     * null or malformed text throws there.
     */
    private String unitPrice;

    public BrowseNumAdapter() {
        super(R.layout.item_browse_num);
    }

    /**
     * Type 1 is the custom entry from setNumberRange; its selection waits until the dialog
     * confirms a valid number, while any other type is selected immediately.
     */
    private void onItemClick(BrowseNumBean data, View v) {
        if (data.getType() == 1) {
            showCustomInputDialog(data);
        } else {
            selectedBean = data;
            notifyTotal(data);
            notifyDataSetChanged();
        }
    }

    /**
     * BigDecimal multiplies exactly before converting to double, e.g. 100 viewers at "0.05"
     * reports 5.0; with no listener set the product is simply not delivered.
     */
    private void notifyTotal(BrowseNumBean data) {
        BigDecimal browseNumBigDecimal = new BigDecimal(data.getNum());
        BigDecimal unitPriceBigDecimal = new BigDecimal(unitPrice);
        if (totalChangeListener != null) {
            totalChangeListener.onTotalChanged(browseNumBigDecimal.multiply(unitPriceBigDecimal).doubleValue());
        }
    }

    private void showCustomInputDialog(BrowseNumBean data) {
        View customContent = View.inflate(getContext(), R.layout.view_browse_num, null);
        EditText etNum = customContent.findViewById(R.id.et_num);
        TextView btnCancel = customContent.findViewById(R.id.btn_cancel);
        TextView btnConfirm = customContent.findViewById(R.id.btn_confirm);
        // With bounds 10 and 500 the hint reads "输入10-500人之间的数字".
        etNum.setHint(String.format("输入%s-%s人之间的数字", minNum, maxNum));

        // The custom entry starts with num 0, so the field is empty on first open and prefilled
        // with the last confirmed value afterwards.
        if (data.getNum() > 0) {
            etNum.setText(String.valueOf(data.getNum()));
        }

        QMUIFullScreenPopup pop = QMUIPopups.fullScreenPopup(getContext());
        // MATCH_CONSTRAINT width plus left, right and bottom constraints to the parent (id 0) pins
        // the content as a full-width sheet along the bottom edge.
        ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        param.leftToLeft = 0;
        param.rightToRight = 0;
        param.bottomToBottom = 0;
        param.leftMargin = 0;
        param.rightMargin = 0;
        param.bottomMargin = 0;
        pop.addView(customContent, param)
                .skinManager(QMUISkinManager.defaultInstance(getContext()))
                .onBlankClick(new QMUIFullScreenPopup.OnBlankClickListener() {
                    @Override
                    public void onBlankClick(QMUIFullScreenPopup pop) {
                        pop.dismiss();
                    }
                }).onDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including blank-area taps and both buttons, so the
                // keyboard never outlives the popup.
                KeyboardUtils.hideSoftInput(etNum);
            }
        });;
        // The popup is anchored to the adapter's RecyclerView, so the adapter must already be
        // attached to one.
        pop.show(getRecyclerView());

        btnCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(etNum);
            pop.dismiss();
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(etNum);
                // The popup closes before validation, so a rejected value only shows a toast and
                // the user has to reopen the dialog.
                pop.dismiss();
                try {
                    if(TextUtils.isEmpty(etNum.getText().toString().trim())){
                        ToastUtils.showShort("请输入有效浏览人");
                        return;
                    }
                    // Non-numeric text, or a number beyond int range, makes parseInt throw and
                    // falls through to the catch below with the same toast as empty input.
                    int num = Integer.parseInt(etNum.getText().toString().trim());
                    // Both bounds are inclusive: with 10 and 500, inputs of 10 and 500 pass while
                    // 9 and 501 are rejected.
                    if (num < minNum) {
                        ToastUtils.showShort("不能小于" + minNum);
                        return;
                    }else if (num > maxNum) {
                        ToastUtils.showShort("不能大于" + maxNum);
                        return;
                    }
                    // Changes the shared custom bean itself, so its row now shows e.g. "250人" and
                    // the next dialog is prefilled with 250.
                    data.setNum(num);
                    data.setContent(String.valueOf(num));
                    selectedBean = data;
                    notifyTotal(data);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    // 输入框内容不是数字
                    ToastUtils.showShort("请输入有效浏览人");
                }
            }
        });

        // Requested after show so the field is already on screen when the keyboard opens.
        KeyboardUtils.showSoftInput(etNum);
    }


    @Override
    public void convert(@org.jetbrains.annotations.NotNull BaseViewHolder helper, BrowseNumBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Only the literal custom label skips the 人 suffix; after a confirmed value the content is
        // digits, e.g. "250" becomes "250人".
        tvContent.setText(item.getContent().equals("自定义") ? item.getContent() : item.getContent() + "人");
        if (selectedBean != null && selectedBean.equals(item)) {
            tvContent.setSelected(true);
        } else {
            tvContent.setSelected(false);
        }
        // Rebound on every bind so the listener captures the item now shown in this recycled view.
        tvContent.setOnClickListener(v -> onItemClick(item, v));
    }

    public BrowseNumBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * Replaces every row: one type-2 entry per ratio in the given order, then one custom entry
     * (num 0, type 1). Selection moves to row 0, which is the custom entry when the list is null
     * or empty. No total is reported here.
     */
    public void setNumberRange(List<Integer> xRatios, int minPeopleNum, int maxPeopleNum, String price) {
        minNum = minPeopleNum;
        maxNum = maxPeopleNum;
        unitPrice = price;
        // Clears the previous rows so repeated calls do not append to them.
        setNewInstance(null);
        if (ObjectUtils.isNotEmpty(xRatios)) {
            for (int xRatio : xRatios) {
                addData(new BrowseNumBean(xRatio, String.valueOf(xRatio), 2));
            }
        }
        addData(new BrowseNumBean(0, "自定义", 1));
        selectedBean = getItem(0);
        notifyDataSetChanged();
    }

    private TotalChangeListener totalChangeListener;

    /**
     * Optional; when unset, selection changes still happen but no total is reported.
     */
    public void setTotalChangeListener(TotalChangeListener totalChangeListener) {
        this.totalChangeListener = totalChangeListener;
    }

    public interface TotalChangeListener{
        void onTotalChanged(Double total);
    }
}
