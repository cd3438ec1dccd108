/*
 * Display-only adapter, like SelectMyAppAdapter but with the item_select_my_more_app layout: it
 * binds each app's Glide-loaded logo and name, and it has no click handling or selection.
 */
package app.publish.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.ApplicationBean;
import com.daltero.publishapplication.R;

import org.jetbrains.annotations.NotNull;

public class SelectMyMoreAppAdapter  extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> {


    public SelectMyMoreAppAdapter() {
        super(R.layout.item_select_my_more_app);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ApplicationBean item) {
        Glide.with(getContext())
                .load(item.getLogo())
                .into((ImageView) helper.getView(R.id.img_logo));
        helper.setText(R.id.tv_name, item.getName());
    }
}
