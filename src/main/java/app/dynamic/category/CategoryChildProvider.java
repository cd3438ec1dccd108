/*
 * Renders child category chips and remembers the last tapped chip as the selected one. convert
 * highlights the chip equal to that stored bean, choosing drawables and colors for the white or
 * dark skin. onClick records the new selection, posts it on the default EventBus and rebinds the
 * whole adapter so the old highlight is cleared.
 */
package app.dynamic.category;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.ChildCategoryBean;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import app.helper.ThemeUtils;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CategoryChildProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    /**
     * The selected child, shared by every row this provider binds. It is null until the first
     * click, so no chip is highlighted before then.
     */
    private ChildCategoryBean childCategoryBean;

    @Override
    public int getLayoutId() {
        return R.layout.item_category_child;
    }

    @Override
    public int getItemViewType() {
        // 1 matches the value CategoryNodeAdapter returns for ChildCategoryBean.
        return 1;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable com.chad.library.adapter.base.entity.node.BaseNode item) {
        if (item == null) return;
        // This local variable shadows the field, so the field is always read through this. below.
        ChildCategoryBean childCategoryBean = (ChildCategoryBean) item;
        QMUILinearLayout linearLayout = helper.getView(R.id.ll_item);
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(childCategoryBean.getName());
        if (ThemeUtils.isWhiteSkin()) {
            // Selection is decided with equals, so any bean equal to the stored one is highlighted
            // even if it is a different instance.
            if (this.childCategoryBean != null && this.childCategoryBean.equals(childCategoryBean)) {
                linearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.app_skin_white_shape_border_ff3364_r22));
                tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff3364));
            } else {
                linearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.app_skin_white_shape_border_ffffff_r22));
                tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        } else {
            if (this.childCategoryBean != null && this.childCategoryBean.equals(childCategoryBean)) {
                linearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.app_skin_black_shape_border_ff3364_r22));
                tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff3364));
            } else {
                linearLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.app_skin_black_shape_border_161824_r22));
                tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            }
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode item, int position) {
        super.onClick(helper, view, item, position);
        childCategoryBean = (ChildCategoryBean) item;
        EventBus.getDefault().post(childCategoryBean);
        // A full notifyDataSetChanged is needed because the previously selected chip may be any
        // row, and it must be rebound to lose its highlight.
        getAdapter().notifyDataSetChanged();
    }
}
