/*
 * Supplies level cards to a Banner. Each page shows a large background image, an optional small
 * logo, an upgrade button and a lock icon, chosen by the page position and by the user level
 * passed to the constructor. Tapping the upgrade text opens a LevelingUpDialog for that position.
 * Holders are inflated from item_level_banner with the stored context.
 */
package app.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.provider.bean.LevelBannerBean;
import com.fenvetro.provider.ui.dialog.LevelingUpDialog;
import com.fenvetro.user.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.youth.banner.adapter.BannerAdapter;

import app.ui.image.ImageLoader;

import java.util.List;

public class LevelBannerAdapter extends BannerAdapter<LevelBannerBean.ListDTO, BaseViewHolder> {
    private Context context;
    private int userLevel;

    public LevelBannerAdapter(Context context, int userLevel, List<LevelBannerBean.ListDTO> data) {
        super(data);
        this.context = context;
        this.userLevel = userLevel;
    }

    @Override
    public void onBindView(BaseViewHolder holder, LevelBannerBean.ListDTO data, int position, int size) {
        // The upgrade text is hidden on page 5 and the small logo on page 0. The lock icon is
        // hidden once userLevel >= position: with userLevel 2, pages 0 to 2 show no lock and pages
        // 3 and up do.
        holder.setGone(R.id.tv_upgrade, position == 5).setGone(R.id.iv_level_logo, position == 0)
                .setGone(R.id.ic_unlock, userLevel >= position);
        QMUIRadiusImageView image_bigLogo = holder.getView(R.id.iv_level_bg);
        ImageView imageView = holder.getView(R.id.iv_level_logo);
        TextView textView = holder.getView(R.id.tv_upgrade);
        ImageLoader.getInstance().load(image_bigLogo, data.getBigLogo());
        // A null or empty small logo skips the load, so the ImageView keeps whatever it last
        // showed.
        if (ObjectUtils.isNotEmpty(data.getSmallLogo())) {
            ImageLoader.getInstance().load(imageView, data.getSmallLogo());
        }

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the page position, not the user's level.
                LevelingUpDialog levelingUpDialog = new LevelingUpDialog(context, position);
                levelingUpDialog.showDialog();
            }
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_level_banner, parent, false);
        return new BaseViewHolder(view);
    }
}
