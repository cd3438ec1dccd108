/*
 * Lists categories in item_category_list rows. It sets only each category's name in the name text
 * view and adds no click handling of its own.
 */
package app.ui.adapter;

import org.jetbrains.annotations.NotNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.CategoryBean;


public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_category_list);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.name, item.getName());
    }

}
