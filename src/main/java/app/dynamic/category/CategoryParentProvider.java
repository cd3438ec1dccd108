/*
 * Renders parent category rows and toggles their children on click. A full bind sets the name and
 * snaps the arrow and divider to the current expanded state. A click expands or collapses the node
 * and sends PAYLOAD_EXPAND, so the payload bind animates only the arrow and divider.
 */
package app.dynamic.category;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.dynamic.R;
import com.fenvetro.dynamic.bean.CategoryBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CategoryParentProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    /**
     * Payload marker that is passed to expandOrCollapse and matched in the payload convert; any
     * other payload is ignored there.
     */
    public static final int PAYLOAD_EXPAND = 0x6E;

    @Override
    public int getLayoutId() {
        return R.layout.item_category_parent;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @Nullable com.chad.library.adapter.base.entity.node.BaseNode item) {
        CategoryBean bean = (CategoryBean) item;
        helper.setText(R.id.tv_name, bean.getName());
        applyArrowState(helper, item, false);
    }

    @Override
    public int getItemViewType() {
        // 0 matches the value CategoryNodeAdapter returns for CategoryBean.
        return 0;
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        // Toggles expansion of the node at this position with animation and notification, passing
        // PAYLOAD_EXPAND as the change payload.
        getAdapter().expandOrCollapse(position, true, true, PAYLOAD_EXPAND);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, @NotNull com.chad.library.adapter.base.entity.node.BaseNode data, @NotNull List<?> payloads) {
        // The partial bind leaves the name untouched. It animates the arrow and divider once for
        // each matching payload.
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == PAYLOAD_EXPAND) {
                applyArrowState(helper, data, true);
            }
        }
    }

    private void applyArrowState(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode data, boolean animate) {
        CategoryBean bean = (CategoryBean) data;
        ImageView arrowImageView = helper.getView(R.id.iv_arrow);
        View line = helper.getView(R.id.line);
        // Reads isExpanded at bind time, so the arrow follows the node's state instead of toggling
        // from its current angle. Expanded rows hide the divider line and collapsed rows show it.
        if (bean.isExpanded()) {
            line.setVisibility(View.GONE);
            if (animate) {
                // 展开状态：箭头动画旋转到 -180°
                ViewCompat.animate(arrowImageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(-180f)
                        .start();
            } else {
                // 展开状态：直接设置箭头角度
                ViewCompat.setRotation(arrowImageView, -180f);
            }
        } else {
            line.setVisibility(View.VISIBLE);
            if (animate) {
                // 收起状态：箭头动画复位
                ViewCompat.animate(arrowImageView)
                        .setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                // 收起状态：直接复位箭头
                ViewCompat.setRotation(arrowImageView, 0f);
            }
        }
    }
}
