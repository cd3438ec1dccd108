/*
 * Binds hot applications into item rows. convert fills in the name, description, logo and business
 * image, and onBindViewHolder then resizes each row's root to a fifth of a scaled screen width.
 * Clicking a row opens the application by id through AppRouter and then reports the click to
 * ApplicationNavigator.
 */
package app.ui.adapter;

import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.app.R;
import app.helper.ApplicationNavigator;
import com.fenvetro.common.utils.AppRouter;
import com.fenvetro.provider.bean.ApplicationBean;



public class ApplicationHotAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> {

    public ApplicationHotAdapter() {
        super(R.layout.item_main_tab_app_hot);
    }

    /**
     * The application is opened with a fixed "0" argument before the click is recorded.
     */
    private void onItemClick(ApplicationBean bean, View v) {
        AppRouter.openApplication(getContext(),bean.getApplicationId(),"0");
        ApplicationNavigator.onApplicationClick(bean);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateDefViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Only delegates to the base class and adds no behavior.
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        // super runs first so the row's content is bound before its width is overridden below.
        super.onBindViewHolder(holder, position);

        RelativeLayout layout_parent = holder.getView(R.id.layout_item);
        // The width is only set when the root already has RecyclerView layout params; otherwise
        // the row keeps the width from its layout.
        if (layout_parent.getLayoutParams() != null && layout_parent.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) layout_parent.getLayoutParams();
            // Width is 0.2 of (ScreenUtils.getScreenWidth() minus five times SizeUtils.dp2px(10)) divided by 0.90. For example,
            // 1080 and 30 give (1080-150)/0.9*0.2, which truncates to 206.
            layoutParams.width = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(10) * 5) / 0.90f * 0.2f);
            layout_parent.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ApplicationBean item) {
        helper.setText(R.id.tv_app_name, item.getName());
        helper.setText(R.id.tv_app_content, item.getDesc());

        ImageView img_app_logo = helper.getView(R.id.img_app_logo);
        Glide.with(getContext()).load(item.getLogo()).into(img_app_logo);

        ImageView img_app_icon = helper.getView(R.id.img_app_icon);
        Glide.with(getContext()).load(item.getBusinessImages()).into(img_app_icon);

        // The listener is set on every bind, so a recycled holder always captures the item it
        // currently shows.
        helper.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

}
