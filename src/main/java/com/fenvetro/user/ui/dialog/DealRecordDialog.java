/*
 * Bottom popup that lists every DealRecordBean constant in a three-column grid and reports the
 * tapped entry. onCreate builds the adapter from values() and wires a child-click handler on each
 * cell's ll_item view. That handler moves the adapter's highlight, passes the entry's name and
 * type to the optional listener, then dismisses. The adapter holds the only selection state, a
 * position that convert compares with each holder's layout position. showDialog opens the popup
 * with back-press and outside-tap dismissal disabled, so in this class dismiss runs only from a
 * cell tap or the close icon.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.enums.DealRecordBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.binding2.DialogDealRecordBinding;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;
import com.lxj.xpopup.XPopup;

public class DealRecordDialog extends BaseBottomPopup<DialogDealRecordBinding> {

    private OnDealRecordListener listener;

    /**
     * listener may be null. A click then only moves the highlight before dismiss runs.
     */
    public DealRecordDialog(@NonNull Context context,OnDealRecordListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // With N constants the grid holds N/3 rows rounded up, so 7 constants fill rows of 3, 3
        // and 1.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        DealRecordAdapter adapter = new DealRecordAdapter();
        adapter.setNewInstance(Arrays.asList(DealRecordBean.values()));
        binding.recyclerView.setAdapter(adapter);
        // Only taps that land on the ll_item child view reach onItemChildClick below; without this
        // registration the child listener would never fire.
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // i indexes getData(), which is the values() list in declaration order, so
                // position 0 is the first constant.
                DealRecordBean dealRecordBean = (DealRecordBean) baseQuickAdapter.getData().get(i);
                adapter.setSelectedPosition(i);
                // notifyDataSetChanged rebinds every cell, so convert clears the old highlight and
                // draws the new one; setSelectedPosition alone repaints nothing.
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onDealRecordSelected(dealRecordBean.getName(),dealRecordBean.getType());
                }
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_deal_record;
    }

    @Override
    public int getMaxHeight() {
        // Height cap is 60% of XPopupUtils.getAppHeight(getContext()), truncated to int. For example, 2000 gives
        // 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    @Override
    public DialogDealRecordBinding getViewBinding() {
                return DialogDealRecordBinding.bind(getContentView());

    }

    public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean, BaseViewHolder> {
        /**
         * Starts at 0, so the first constant is highlighted before any click. Each onCreate call builds
         * a new adapter, which resets it.
         */
        private int selectedPosition = 0;

        public DealRecordAdapter() {
            super(R.layout.item_deal_record_dialog);
        }

        @Override
        public void convert(BaseViewHolder holder, DealRecordBean item) {
            holder.setText(R.id.tv_name, item.getName())
                    ;
            // No header is added in this class, so this layout position lines up with the data
            // index i that the click handler passes to setSelectedPosition.
            int position = holder.getLayoutPosition();
            LinearLayout linearLayout = holder.getView(R.id.ll_item);
            if (selectedPosition == position) {
                linearLayout.setBackground( ContextCompat.getDrawable(getContext(),R.drawable.shape_border_ff3364_r4));
            } else {
                linearLayout.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.shape_f8f8f8_r4));
            }
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    public interface OnDealRecordListener {
        void onDealRecordSelected(String selected,String type);
    }
}
