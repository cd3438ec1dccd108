/*
 * Binds each ApplicationBean's name and logo into an item_my_more_app cell and opens that
 * application through ApplicationNavigator when the cell is tapped. No selection state is kept.
 */
package app.publish.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.jetbrains.annotations.NotNull;

import app.helper.ApplicationNavigator;
import app.ui.image.ImageLoader;

public class MoreAppAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> {

    public MoreAppAdapter() {
        super(R.layout.item_my_more_app);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ApplicationBean item) {
        helper.setText(R.id.tv_name, item.getName());
        QMUIRadiusImageView imageView = helper.getView(R.id.iv_logo);
        ImageLoader.getInstance().load(imageView, item.getLogo());
        // The listener is reset on every bind, so a recycled cell opens the item it currently
        // shows rather than the one it showed before.
        helper.itemView.setOnClickListener(v -> {
            ApplicationNavigator.openApplication(item);
        });
    }
}
