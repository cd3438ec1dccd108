/*
 * A bottom sheet listing every DynamicPictureSelectorBean constant in declaration order. Tapping
 * an item's ll_item view passes its position to OnPictureSelectListener and closes the sheet; the
 * cancel text only closes it. The list is built straight from values() and has no header, so the
 * reported position is the constant's index in values().
 */
package com.fenvetro.dynamic.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.ui.enums.DynamicPictureSelectorBean;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.dynamic.binding.DynamicPictureSelectorDialogBinding;

import java.util.Arrays;

public class DynamicPictureSelectorDialog extends BaseBottomPopup<DynamicPictureSelectorDialogBinding> {

    /**
     * May be null; the sheet still closes on selection.
     */
    private OnPictureSelectListener listener;

    public DynamicPictureSelectorDialog(@NonNull Context context, OnPictureSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseQuickAdapter adapter = new PictureTypeAdapter();
        adapter.setNewInstance(Arrays.asList(DynamicPictureSelectorBean.values()));
        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvList.setAdapter(adapter);
        // Only taps on the ll_item child view of a row reach the listener below.
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(listener != null) {
                    listener.onSelected(position);
                }
                // Closes the sheet after every item tap, whether or not a listener is set.
                dismiss();
            }
        });
        binding.tvCancel.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_picture_selector;
    }

    @Override
    public int getMaxHeight() {
        // The height is capped at 60 percent of the app height; 2000 px gives 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.6F);
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(this)
                .show();
    }

    public interface OnPictureSelectListener {
        /**
         * The position is an index into DynamicPictureSelectorBean.values().
         */
        void onSelected(int position);
    }

    /**
     * A non-static inner adapter that binds each constant's name to one row of
     * item_dynamic_picture_selector.
     */
    public class PictureTypeAdapter extends BaseQuickAdapter<DynamicPictureSelectorBean, BaseViewHolder> {

        public PictureTypeAdapter() {
            super(R.layout.item_dynamic_picture_selector);
        }

        /**
         * Hides the divider only on the final row: with three items, rows 0 and 1 keep it and row
         * 2 hides it.
         */
        @Override
        public void convert(BaseViewHolder helper, DynamicPictureSelectorBean item) {

            // 最后一项不显示分割线
            helper.setText(R.id.tv_name, item.getName())
                    .setGone(R.id.line, helper.getLayoutPosition() == getData().size() - 1);

        }

    }

    @Override
    public DynamicPictureSelectorDialogBinding getViewBinding() {
        return DynamicPictureSelectorDialogBinding.bind(getContentView());
    }
}
