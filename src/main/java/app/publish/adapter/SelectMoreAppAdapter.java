/*
 * Single-selection app grid that keeps its own choice. Tapping a cell whose applicationId differs
 * from the current one makes that cell selected and redraws all rows, so at most one check is
 * shown. Owners read the result through getSelectedApp; no listener is called.
 */
package app.publish.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.R;

import org.jetbrains.annotations.NotNull;

public class SelectMoreAppAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> {

    private ApplicationBean selectedApp;

    public SelectMoreAppAdapter() {
        super(R.layout.item_select_more_app);
    }

    private void onAppClicked(ApplicationBean item, View v) {
        // Tapping the app that is already selected skips the redraw, and there is no way to clear
        // the selection by tapping.
        if (selectedApp == null || !selectedApp.getApplicationId().equals(item.getApplicationId())) {
            selectedApp = item;
            notifyDataSetChanged();
        }
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ApplicationBean item) {
        Glide.with(getContext())
                .load(item.getLogo())
                .into((ImageView) helper.getView(R.id.img_logo));
        helper.setText(R.id.tv_name, item.getName());
        ImageView checkBox = helper.getView(R.id.cb_status);
        if (selectedApp != null && selectedApp.getApplicationId().equals(item.getApplicationId())) {
            checkBox.setImageResource(R.mipmap.ic_check);
        } else {
            checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
        helper.itemView.setOnClickListener(v -> onAppClicked(item, v));
    }

    public ApplicationBean getSelectedApp() {
        // Returns null until a cell has been tapped.
        return selectedApp;
    }
}
