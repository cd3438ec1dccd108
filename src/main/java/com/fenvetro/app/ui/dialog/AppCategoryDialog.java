/*
 * Shows a bottom sheet listing the categories given to the constructor and reports the one the
 * user taps. onCreate gives the same list to a CategoryAdapter, so the position the adapter
 * reports indexes straight into the categories field. Tapping an item dismisses the sheet and then
 * calls the listener set with setOnSelectCategoryBeanListener. The close button only dismisses.
 * show() applies builder settings that ignore the back key and destroy the view on dismiss.
 */
package com.fenvetro.app.ui.dialog;

import com.lxj.xpopup.core.BasePopupView;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.CategoryBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.modules.main.databinding.DialogAppCategoryBinding;
import app.ui.adapter.CategoryAdapter;

import java.util.List;

public class AppCategoryDialog extends BaseBottomPopup<DialogAppCategoryBinding> {
    private OnCategorySelectedListener listener;
    private List<CategoryBean> categories;

    public AppCategoryDialog(@NonNull Context context, List<CategoryBean> categories) {
        super(context);
        this.categories = categories;
    }

    /**
     * The adapter holds the same list, so i picks the tapped category. The sheet closes before the
     * listener runs, and with no listener the tap only closes it.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        CategoryBean categoryBean = categories.get(i);
        dismiss();
        if (listener != null) {
            listener.onCategorySelected(categoryBean);
        }
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CategoryAdapter adapter = new CategoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setNewInstance(categories);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_category;
    }

    @Override
    public DialogAppCategoryBinding getViewBinding() {
        return DialogAppCategoryBinding.bind(getContentView());
    }

    /**
     * asCustom attaches the builder's settings to this popup, and super.show() then displays it
     * with those settings.
     */
    public BasePopupView show() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }


    public interface OnCategorySelectedListener {
        void onCategorySelected(CategoryBean categoryBean);
    }

    public void setOnSelectCategoryBeanListener(OnCategorySelectedListener listener) {
        this.listener = listener;
    }
}
