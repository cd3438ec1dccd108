/*
 * A bottom sheet that lists two levels of categories in a three-column grid and reports the child
 * the user picks. Once the popup is ready, the presenter is asked to load the categories. The view
 * callback showCategories turns them into expandable nodes and hands them to CategoryNodeAdapter.
 * A pick arrives as a ChildCategoryBean posted on the default EventBus. onChildEvent passes its id
 * and name to OnItemClickListener and closes the sheet. The bus registration made in onCreate is
 * removed in onDestroy.
 */
package com.fenvetro.dynamic.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.CategoryBean;
import com.fenvetro.dynamic.bean.ChildCategoryBean;
import com.fenvetro.dynamic.bean.DynamicCategoryBean;
import com.lxj.xpopup.XPopup;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.dynamic.binding.DynamicCategoryDialogBinding;
import app.dynamic.presenter.DynamicCategoryPresenter;
import app.dynamic.view.DynamicCategoryView;
import app.dynamic.adapter.CategoryNodeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DynamicCategoryDialog extends BaseMvpBottomPopup<DynamicCategoryDialogBinding, DynamicCategoryPresenter>
        implements DynamicCategoryView {

    private OnItemClickListener onItemClickListener;
    private CategoryNodeAdapter categoryAdapter;
    /**
     * Holds the last child received from the bus; it is written and read only inside onChildEvent.
     */
    private ChildCategoryBean selectedChild;

    public DynamicCategoryDialog(@NonNull Context context) {
        super(context);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the subscriber here, paired with unregister in onDestroy. Without that
        // pairing, the default bus would keep a reference to this popup and keep delivering events
        // to it.
        EventBus.getDefault().register(this);
        binding.ivClose.setOnClickListener(this::onCloseClick);

        categoryAdapter = new CategoryNodeAdapter();
        binding.rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvCategory.setAdapter(categoryAdapter);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_category;
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        // Loading starts only once the popup is ready, so the adapter created in onCreate exists
        // by the time the results are shown.
        presenter.loadDynamicCategories();
    }

    @Override
    public DynamicCategoryPresenter getPresenter() {
        // Returns a new presenter instance on every call.
        return new DynamicCategoryPresenter();
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(false)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(this)
                .show();
    }

    @Override
    public DynamicCategoryDialogBinding getViewBinding() {
        return DynamicCategoryDialogBinding.bind(getContentView());
    }

    @Override
    public void showCategories(List<DynamicCategoryBean> categories) {
        List<BaseNode> list = new ArrayList<>();
        // An empty list skips the loop, and setList below then clears the grid; a null list would
        // throw on size().
        if(categories.size() > 0) {
            for(int i=0;i<categories.size();i++) {
                List<BaseNode> data = new ArrayList<>();
                // Each child entry becomes a ChildCategoryBean holding its id and name. For
                // example, [A{x, y}, B{z}] yields node A, expanded, with two children, and node B,
                // collapsed, with one.
                for(int j=0;j<categories.get(i).getList().size();j++) {
                    DynamicCategoryBean.ListDTO listDTO = categories.get(i).getList().get(j);
                    data.add(new ChildCategoryBean(listDTO.getId(), listDTO.getName()));
                }
                BaseExpandNode node = new CategoryBean(data, categories.get(i).getId(), categories.get(i).getName());
                // 默认只展开第一个分类
                if(i == 0){
                    node.setExpanded(true);
                } else {
                    node.setExpanded(false);
                }
                list.add(node);
            }
        }
        // Replaces all earlier adapter data with the new node list.
        categoryAdapter.setList(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChildEvent(ChildCategoryBean childCategoryBean) {
        this.selectedChild = childCategoryBean;
        // A null event still dismisses the sheet but notifies nobody.
        if(childCategoryBean != null && this.onItemClickListener != null) {
            this.onItemClickListener.onItemClick(selectedChild.getId(), selectedChild.getName());
        }
        // Any ChildCategoryBean posted on the default bus while this popup is registered closes
        // it, whatever code posted it.
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard makes sure unregister runs only for an instance that is actually registered.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the id and name of the chosen child category.
         */
        void onItemClick(int id, String name);
    }

    public void setOnClickItemListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
