package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.enums.PictureSelectorBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.binding2.DialogPictureSelectorBinding;
import g.i.a.c.a.a0.e_2;
import g.z.b.g.g_2;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom popup listing every PictureSelectorBean constant. Only the chosen row's position is
 * reported, not the constant.
 */
public class PictureSelectorDialog extends BaseBottomPopup<DialogPictureSelectorBinding> {

    private OnPictureSelectListener listener;

    public PictureSelectorDialog(@NonNull Context context,OnPictureSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        PictureSelectorAdapter adapter = new PictureSelectorAdapter();
        List<PictureSelectorBean> beans = Arrays.asList(PictureSelectorBean.values());
        adapter.m1(beans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Selection goes through the item-child click listener keyed on ll_item, not the plain
        // item click listener.
        adapter.o(R.id.ll_item);
        adapter.setOnItemChildClickListener(new e_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

                if (listener != null) {
                    // Every constant is listed unfiltered in declaration order, so i equals the
                    // chosen constant's ordinal.
                    listener.onPictureSelected(i);
                }
                H4();
            }
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_picture_selector;
    }

    @Override
    public int getMaxHeight() {
        // Height cap is 60% of g_2.u(getContext()), truncated. For example, 2000 gives 1200.
        return (int)(g_2.u(getContext()) * 0.6f);
    }

    public void show() {
        new g.z.b.b.b_2(getContext())
                .I(false)
                .X(true)
                .N(false)
                .t(this)
                .b5();
    }

    @Override
    public DialogPictureSelectorBinding getViewBinding() {
                return DialogPictureSelectorBinding.bind(getContentView());

    }

    public class PictureSelectorAdapter extends BaseQuickAdapter<PictureSelectorBean, BaseViewHolder> {
        public PictureSelectorAdapter() {
            super(R.layout.item_picture_selector);
        }

        @Override
        public void F(BaseViewHolder holder,PictureSelectorBean item) {
            // The divider is hidden only on the last row. With three constants, position 2 has no
            // line.
            holder.setText(R.id.tv_name,item.getName())
                    .setGone(R.id.line,holder.getLayoutPosition() == getData().size() - 1);
        }
    }

    public interface OnPictureSelectListener {
        void onPictureSelected(int selected);
    }
}
