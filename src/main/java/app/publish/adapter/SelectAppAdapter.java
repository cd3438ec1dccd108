/*
 * Renders app cells and puts a check mark on the one whose applicationId matches selectedApp. A
 * tap does not change the selection itself. It reports the tapped app to OnAppSelectListener, and
 * the owner pushes the choice back through setSelectedApp, which stores it and redraws every row.
 * Because the selection flows through the owner, several adapters can be coordinated so that only
 * one of them shows a check.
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

public class SelectAppAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> {

    /**
     * Compared by applicationId rather than by reference, so an equal bean from a fresh load still
     * shows as checked; null means no row is checked.
     */
    private ApplicationBean selectedApp;
    private OnAppSelectListener selectListener;
    private OnMoreAppClickListener moreListener;

    public SelectAppAdapter() {
        super(R.layout.item_select_app);
    }


    private void onAppClicked(ApplicationBean item, View v) {
        // Clicking the already selected app does nothing
        if (selectedApp == null || !selectedApp.getApplicationId().equals(item.getApplicationId())) {
            // With no listener set, a tap has no effect at all, because only setSelectedApp
            // changes the check.
            if (selectListener != null) {
                selectListener.onAppSelected(item);
            }
        }
    }

    public void setOnSelectAppListener(OnAppSelectListener onSelectAppListener) {
        this.selectListener = onSelectAppListener;
    }

    public void setOnStartMoreAppListener(OnMoreAppClickListener listener) {
        this.moreListener = listener;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ApplicationBean item) {
        Glide.with(getContext())
                .load(item.getLogo())
                .into((ImageView) helper.getView(R.id.img_logo));
        helper.setText(R.id.tv_name, item.getName());
        ImageView checkBox = helper.getView(R.id.cb_status);
        // The check state is decided again on every bind, so a row's icon always follows the
        // current selectedApp.
        if (selectedApp != null && selectedApp.getApplicationId().equals(item.getApplicationId())) {
            checkBox.setImageResource(R.mipmap.ic_check);
        } else {
            checkBox.setImageResource(R.mipmap.ic_uncheck);
        }
        helper.itemView.setOnClickListener(v -> onAppClicked(item, v));
    }

    public void setSelectedApp(ApplicationBean applicationBean) {
        this.selectedApp = applicationBean;
        // The whole list is redrawn because the positions of the old and new checked rows are not
        // tracked.
        notifyDataSetChanged();
    }


    public interface OnAppSelectListener {
        void onAppSelected(ApplicationBean applicationBean);
    }

    public interface OnMoreAppClickListener {
        void onMoreAppClick();
    }
}
