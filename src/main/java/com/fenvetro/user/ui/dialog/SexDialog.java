/*
 * Shows a bottom sheet that lists every SexBean constant as a row. The row order follows
 * SexBean.values(). Tapping a row's ll_item view reports that constant's type to the listener set
 * through setListener and then dismisses. The cancel button only dismisses. showDialog opens the
 * sheet with back press and outside touches turned off and with the default animation.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.enums.SexBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.modules.user.databinding.DialogSexBinding;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;

/**
 * 选择性别
 */
public class SexDialog extends BaseBottomPopup<DialogSexBinding> {

    private SexSelectListener listener;

    public SexDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseQuickAdapter<SexBean, BaseViewHolder> adapter = new SexAdapter();
        // values() returns the constants in declaration order, and that order sets the row order;
        // Arrays.asList wraps them in a fixed-size list.
        adapter.setNewInstance(Arrays.asList(SexBean.values()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Only taps on the ll_item view of an item_sex row trigger the selection handler.
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SexBean bean = (SexBean) adapter.getData().get(position);
                if (listener != null) {
                    // The listener receives the int from getType(), not the constant or its
                    // display name.
                    listener.onSexSelected(bean.getType());
                }
                // dismiss follows the callback, so the listener runs while the sheet is still
                // showing.
                dismiss();
            }
        });
        binding.btnCancel.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at 0.6 of the app height, truncated toward zero: 2400 gives 1440.
        return (int) (XPopupUtils.getAppHeight(getContext()) * .6f);
    }

    @Override
    public DialogSexBinding getViewBinding() {
        return DialogSexBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sex;
    }

    public void showDialog() {
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false)
                .asCustom(this).show();
    }

    /**
     * May stay null; a selection then only calls dismiss.
     */
    public void setListener(SexSelectListener listener) {
        this.listener = listener;
    }

    public interface SexSelectListener {
        void onSexSelected(int type);
    }

    public class SexAdapter extends BaseQuickAdapter<SexBean, BaseViewHolder> {

        public SexAdapter() {
            super(R.layout.item_sex);
        }

        @Override
        public void convert(BaseViewHolder holder, SexBean bean) {
            // The divider with id line is hidden only on the final row. With three constants, only
            // position 2 equals size()-1, so rows 0 and 1 keep their divider.
            holder.setText(R.id.tv_name, bean.getName()).setGone(R.id.line, holder.getLayoutPosition() == getData().size() - 1);
        }
    }
}
