/*
 * Binds application entries to item_app_list rows with a name, a description and a logo, and hides
 * the divider under the last row. The showManager flag decides whether a status indicator appears.
 * When it is set, the status shows one of three views: the manage icon, the state layout or the
 * failure layout. When it is not set, all three are hidden.
 */
package app.user.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.ApplicationBean;
import com.fenvetro.user.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;

public class AppListAdapter extends BaseQuickAdapter<ApplicationBean, BaseViewHolder> {
    /**
     * Set only by the constructor, so one adapter instance renders in a single mode for its whole
     * life.
     */
    private boolean showManager=false;


    public AppListAdapter(boolean manager) {
        super(R.layout.item_app_list);
        showManager=manager;
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, ApplicationBean dataBean) {
        // The divider is hidden only on the row whose layout position equals size - 1; with 4
        // items, row 3 loses its line.
        baseViewHolder.setText(R.id.tv_title, dataBean.getName())
                .setText(R.id.tv_content, dataBean.getDesc())
                .setGone(R.id.line,baseViewHolder.getLayoutPosition()==(getData().size()-1));
        QMUIRadiusImageView imageView = baseViewHolder.getView(R.id.iv_logo);
        ImageLoader.getInstance().load(imageView, dataBean.getLogo());
        if (showManager){
                // Status 1 shows img_manager, 2 shows ll_app_state and 3 shows ll_app_state_fail,
                // and each case hides the other two views.
                switch (dataBean.getStatus()){
                    case 1:
                        baseViewHolder.setGone(R.id.img_manager,false);
                        baseViewHolder.setGone(R.id.ll_app_state,true);
                        baseViewHolder.setGone(R.id.ll_app_state_fail,true);
                        break;
                    case 2:
                        baseViewHolder.setGone(R.id.ll_app_state,false);
                        baseViewHolder.setGone(R.id.img_manager,true);
                        baseViewHolder.setGone(R.id.ll_app_state_fail,true);
                        break;
                    case 3:
                        baseViewHolder.setGone(R.id.ll_app_state_fail,false);
                        baseViewHolder.setGone(R.id.img_manager,true);
                        baseViewHolder.setGone(R.id.ll_app_state,true);
                        break;
                }
        }else {
            baseViewHolder.setGone(R.id.img_manager,true);
            baseViewHolder.setGone(R.id.ll_app_state,true);
            baseViewHolder.setGone(R.id.ll_app_state_fail,true);
        }
    }

}
