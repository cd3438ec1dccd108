/*
 * Bottom popup that lists every PictureSelectorBean constant and reports to the listener only the
 * tapped row's position, not the constant. It then dismisses. onCreate fills the adapter from
 * values(), routes taps on each row's ll_item view to the handler, and binds the close icon to a
 * plain dismiss. showDialog opens it with back-press and outside-tap dismissal disabled.
 */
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;
import java.util.List;
import com.lxj.xpopup.XPopup;

public class PictureSelectorDialog extends BaseBottomPopup<DialogPictureSelectorBinding> {

    private OnPictureSelectListener listener;

    /**
     * listener may be null; a row tap then only dismisses.
     */
    public PictureSelectorDialog(@NonNull Context context,OnPictureSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PictureSelectorAdapter adapter = new PictureSelectorAdapter();
        List<PictureSelectorBean> beans = Arrays.asList(PictureSelectorBean.values());
        adapter.setNewInstance(beans);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // Taps outside the ll_item view of a row are not reported to onItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_item);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {

                if (listener != null) {
                    // The list is values() unchanged, so this row position equals the constant's
                    // ordinal. Reordering the enum changes what each index means to the caller.
                    listener.onPictureSelected(i);
                }
                dismiss();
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
    public DialogPictureSelectorBinding getViewBinding() {
                return DialogPictureSelectorBinding.bind(getContentView());

    }

    public class PictureSelectorAdapter extends BaseQuickAdapter<PictureSelectorBean, BaseViewHolder> {
        public PictureSelectorAdapter() {
            super(R.layout.item_picture_selector);
        }

        @Override
        public void convert(BaseViewHolder holder,PictureSelectorBean item) {
            // With three constants the divider shows under positions 0 and 1 and is hidden under
            // position 2, the last row.
            holder.setText(R.id.tv_name,item.getName())
                    .setGone(R.id.line,holder.getLayoutPosition() == getData().size() - 1);
        }
    }

    public interface OnPictureSelectListener {
        void onPictureSelected(int selected);
    }
}
