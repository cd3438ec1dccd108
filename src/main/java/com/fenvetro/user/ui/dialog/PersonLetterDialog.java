package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.ui.enums.PersonLetterBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.binding2.DialogPersonalLetterBinding;
import g.i.a.c.a.a0.e_2;
import g.z.b.g.g_2;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom popup listing every PersonLetterBean constant in one column. Choosing one passes its name
 * and type to the listener.
 */
public class PersonLetterDialog extends BaseBottomPopup<DialogPersonalLetterBinding> {

    private OnPersonLetterListener listener;

    public PersonLetterDialog(@NonNull Context context, OnPersonLetterListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        H4();
    }

    @Override
    public void V4() {
        super.V4();
        PersonLetterAdapter adapter = new PersonLetterAdapter();
        List<PersonLetterBean> beans = Arrays.asList(PersonLetterBean.values());
        adapter.m1(beans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Selection goes through the item-child click listener, keyed on the ll_item view given to
        // o, rather than the plain item click listener.
        adapter.o(R.id.ll_item);
        adapter.setOnItemChildClickListener(new e_2() {
            @Override
            public void a(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // i indexes getData(), which holds the constants in declaration order.
                PersonLetterBean bean = (PersonLetterBean) baseQuickAdapter.getData().get(i);
                if (listener != null) {
                    listener.onLetterSelected(bean.getName(),bean.getType());
                }
                // H4 runs whether or not a listener was supplied.
                H4();
            }
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_personal_letter;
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
    public DialogPersonalLetterBinding getViewBinding() {
                return DialogPersonalLetterBinding.bind(getContentView());

    }

    public class PersonLetterAdapter extends BaseQuickAdapter<PersonLetterBean, BaseViewHolder> {
        public PersonLetterAdapter() {
            super(R.layout.item_person_letter);
        }

        @Override
        public void F(BaseViewHolder holder,PersonLetterBean item) {
            holder.setText(R.id.tv_name,item.getName())
                    .setGone(R.id.line,holder.getLayoutPosition() == getData().size() - 1);
        }
    }

    public interface OnPersonLetterListener {
        void onLetterSelected(String selected,String type);
    }
}
