package app.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.app.R;
import com.fenvetro.app.bean.CategoryBean;

import o.c.a.d_2;

/**
 * Plain category list that shows only each item's name.
 */
public class CategoryAdapter extends BaseQuickAdapter<CategoryBean, BaseViewHolder> {

    public CategoryAdapter() {
        super(R.layout.item_category_list);
    }

    @Override
    public void F(@d_2 BaseViewHolder helper, CategoryBean item) {
        helper.setText(R.id.name, item.getName());
    }

}
