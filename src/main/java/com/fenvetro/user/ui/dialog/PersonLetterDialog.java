/*
 * Bottom popup that lists every PersonLetterBean constant in a vertical list. It reports the
 * tapped entry's name and type to the listener passed to the constructor, then dismisses. It keeps
 * no selection state, so rows are never highlighted. Taps are taken from each row's ll_item child
 * view. The close icon dismisses without a callback, and showDialog disables back-press and
 * outside-tap dismissal.
 */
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;
import java.util.List;
import com.lxj.xpopup.XPopup;

public class PersonLetterDialog extends BaseBottomPopup<DialogPersonalLetterBinding> {

    private OnPersonLetterListener listener;

    public PersonLetterDialog(@NonNull Context context, OnPersonLetterListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PersonLetterAdapter adapter = new PersonLetterAdapter();
        List<PersonLetterBean> beans = Arrays.asList(PersonLetterBean.values());
        adapter.setNewInstance(beans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // This registration routes taps on ll_item to onItemChildClick; without it the child
        // listener below would never fire.
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // i is the row's index in getData, which holds values() in declaration order, so
                // row 0 is the first constant.
                PersonLetterBean bean = (PersonLetterBean) baseQuickAdapter.getData().get(i);
                if (listener != null) {
                    listener.onLetterSelected(bean.getName(),bean.getType());
                }
                // dismiss runs whether or not a listener was supplied.
                dismiss();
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
        // Height cap is 60% of XPopupUtils.getAppHeight(getContext()), truncated. For example, 2000 gives 1200.
        return (int)(XPopupUtils.getAppHeight(getContext()) * 0.6f);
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
    public DialogPersonalLetterBinding getViewBinding() {
                // Binds to the content view built from getImplLayoutId's layout, so the binding's
                // views match dialog_personal_letter.
                return DialogPersonalLetterBinding.bind(getContentView());

    }

    public class PersonLetterAdapter extends BaseQuickAdapter<PersonLetterBean, BaseViewHolder> {
        public PersonLetterAdapter() {
            super(R.layout.item_person_letter);
        }

        @Override
        public void convert(BaseViewHolder holder,PersonLetterBean item) {
            // Only the last row hides the divider. With four constants, positions 0 to 2 keep the
            // line and position 3 drops it.
            holder.setText(R.id.tv_name,item.getName())
                    .setGone(R.id.line,holder.getLayoutPosition() == getData().size() - 1);
        }
    }

    public interface OnPersonLetterListener {
        void onLetterSelected(String selected,String type);
    }
}
