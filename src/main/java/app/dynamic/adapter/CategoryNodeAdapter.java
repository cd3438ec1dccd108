/*
 * Binds a two-level category tree: parent nodes are drawn by a full-span provider and child nodes
 * by a normal provider, and getItemType sends each node to one of them.
 */
package app.dynamic.adapter;

import com.fenvetro.dynamic.bean.CategoryBean;
import com.fenvetro.dynamic.bean.ChildCategoryBean;

import app.dynamic.category.CategoryChildProvider;
import app.dynamic.category.CategoryParentProvider;

import com.chad.library.adapter.base.BaseNodeAdapter;

import java.util.List;

public class CategoryNodeAdapter extends BaseNodeAdapter {
    public CategoryNodeAdapter() {
        super();
        addFullSpanNodeProvider(new CategoryParentProvider());
        addNodeProvider(new CategoryChildProvider());
    }

    /**
     * Returns 0 for CategoryBean and 1 for ChildCategoryBean, matching each provider's
     * getItemViewType; any other node gets -1, which no registered provider handles.
     */
    @Override
    public int getItemType(@org.jetbrains.annotations.NotNull List<? extends com.chad.library.adapter.base.entity.node.BaseNode> data, int position) {
        com.chad.library.adapter.base.entity.node.BaseNode item = data.get(position);
        if (item instanceof CategoryBean) {
            return 0;
        } else if (item instanceof ChildCategoryBean) {
            return 1;
        }
        return -1;
    }
}
