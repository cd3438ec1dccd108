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
import g.i.a.c.a.a0.e_2;
import g.z.b.b;
import g.z.b.g.g_2;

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
    public void V4() {
        super.V4();
        BaseQuickAdapter<SexBean, BaseViewHolder> adapter = new SexAdapter();
        // One row per SexBean constant, in declaration order; adding a constant adds a row.
        adapter.m1(Arrays.asList(SexBean.values()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        adapter.o(R.id.ll_item);
        adapter.setOnItemChildClickListener(new e_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                SexBean bean = (SexBean) adapter.getData().get(position);
                if (listener != null) {
                    // Reports getType(), not the row position or the enum ordinal, so rows may be
                    // reordered freely.
                    listener.onSexSelected(bean.getType());
                }
                // Runs even when no listener was set.
                H4();
            }
        });
        binding.btnCancel.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        H4();
    }

    @Override
    public int getMaxHeight() {
        // Same 0.6 cap as the coin picker: a value of 2000 gives 1200, truncated toward zero.
        return (int) (g_2.u(getContext()) * .6f);
    }

    @Override
    public DialogSexBinding getViewBinding() {
        return DialogSexBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_sex;
    }

    public void show() {
        new b.b_2(getContext()).I(false).X(true).N(false)
                .t(this).b5();
    }

    /**
     * May stay null; a selection then only calls H4.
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
        public void F(BaseViewHolder holder, SexBean bean) {
            // The divider R.id.line is hidden only on the last row: with three constants, row 2
            // has none.
            holder.setText(R.id.tv_name, bean.getName()).setGone(R.id.line, holder.getLayoutPosition() == getData().size() - 1);
        }
    }
}
