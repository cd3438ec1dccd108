/*
 * A bottom sheet listing every RedPacketTypeBean constant in declaration order. Tapping a row's
 * ll_item passes that constant to the listener and dismisses the sheet. Unlike the picture
 * selector, the listener receives the bean itself rather than its position.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.ui.enums.RedPacketTypeBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.city.ui.binding.DialogRedPacketTypeBinding;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;

/**
 * 红包类型选择
 */
public class RedPacketTypeDialog extends BaseBottomPopup<DialogRedPacketTypeBinding> {

    private OnTypeSelectedListener listener;

    public RedPacketTypeDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseQuickAdapter<RedPacketTypeBean, BaseViewHolder> adapter = new TypeAdapter();
        adapter.setNewInstance(Arrays.asList(RedPacketTypeBean.values()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Only taps on the ll_item child view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_item);
        //点击事件
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // Looks the bean up by position in the adapter's own list, which holds the values()
            // constants in order.
            RedPacketTypeBean bean = (RedPacketTypeBean) adapter1.getData().get(position);
            if (listener != null) {
                listener.onTypeSelected(bean);
            }
            dismiss();
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_red_packet_type;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of the app height, e.g. 1200 px on a 2000 px tall window.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }

    public void showPopup() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    /**
     * Despite its name, this stores the type-selection listener, read at tap time, so it may be
     * set before or after showing.
     */
    public void setOnClickListener(OnTypeSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnTypeSelectedListener {
        void onTypeSelected(RedPacketTypeBean bean);
    }

    @Override
    public DialogRedPacketTypeBinding getViewBinding() {
        return DialogRedPacketTypeBinding.bind(getContentView());
    }

    public class TypeAdapter extends BaseQuickAdapter<RedPacketTypeBean, BaseViewHolder> {

        public TypeAdapter() {
            super(R.layout.item_red_packet_type);
        }

        @Override
        public void convert(BaseViewHolder holder, RedPacketTypeBean bean) {
            // Hides the divider on the last row only; with two constants, row 1 has no line.
            holder.setText(R.id.tv_name, bean.getName())
                    .setGone(R.id.line, holder.getLayoutPosition() == getData().size() - 1);
        }
    }
}
