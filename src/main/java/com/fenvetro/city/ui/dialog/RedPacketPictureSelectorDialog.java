/*
 * A bottom sheet listing every RedPacketPictureSelectorBean constant in declaration order. Tapping
 * a row's ll_item reports that row's position to the listener given in the constructor, then
 * dismisses. Because the list comes straight from values(), the reported position equals the
 * chosen constant's ordinal.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.ui.enums.RedPacketPictureSelectorBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.city.ui.binding.DialogRedPacketPictureSelectorBinding;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;

/**
 * 红包样式选择
 */
public class RedPacketPictureSelectorDialog extends BaseBottomPopup<DialogRedPacketPictureSelectorBinding> {

    /**
     * Set only through the constructor; a null listener still lets taps dismiss the sheet.
     */
    private OnPictureSelectedListener listener;

    public RedPacketPictureSelectorDialog(@NonNull Context context, OnPictureSelectedListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BaseQuickAdapter<RedPacketPictureSelectorBean, BaseViewHolder> adapter = new PictureSelectorAdapter();
        // values() returns the constants in declaration order, so the adapter rows match the enum
        // ordinals one to one.
        adapter.setNewInstance(Arrays.asList(RedPacketPictureSelectorBean.values()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Only taps on the ll_item child view reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.ll_item);
        //点击事件
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (listener != null) {
                listener.onPictureSelected(position);
            }
            dismiss();
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_red_packet_picture_selector;
    }


    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of the app height, e.g. 1200 px on a 2000 px tall window.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }


    public void showSelector() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public interface OnPictureSelectedListener {
        void onPictureSelected(int type);
    }

    @Override
    public DialogRedPacketPictureSelectorBinding getViewBinding() {
        return DialogRedPacketPictureSelectorBinding.bind(getContentView());
    }

    public class PictureSelectorAdapter extends BaseQuickAdapter<RedPacketPictureSelectorBean, BaseViewHolder> {

        public PictureSelectorAdapter() {
            super(R.layout.item_red_packet_picture_selector);
        }

        @Override
        public void convert(BaseViewHolder holder, RedPacketPictureSelectorBean bean) {
            // Hides the divider on the last row only; with three constants, row 2 has no line.
            holder.setText(R.id.tv_name, bean.getName())
                    .setGone(R.id.line, holder.getLayoutPosition() == getData().size() - 1);
        }
    }
}
