/*
 * Shows transaction records with a title, a time, a coin logo, a signed amount and, for outgoing
 * records, the fee. Pay status 0 is shown as an outflow with a minus sign and a visible fee. Pay
 * status 1 is shown as an inflow with a plus sign in color_ff3364. Tapping a row opens the
 * withdrawal detail screen only for records whose business type is 4.
 */
package app.user.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.DealBean;
import com.fenvetro.user.ui.activity.WithdrawDetailActivity;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.helper.ThemeUtils;
import app.ui.image.ImageLoader;

public class DealRecordAdapter extends BaseQuickAdapter<DealBean, BaseViewHolder> {
    public DealRecordAdapter() {
        super(R.layout.item_deal_record);
    }

    @Override

    public void convert(@NonNull BaseViewHolder baseViewHolder, DealBean item) {
        // setVisible switches between visible and invisible rather than gone, so the fee line
        // keeps its space even when it is hidden for non-zero pay statuses.
        baseViewHolder.setText(R.id.tv_name, item.getRecordTitle()).setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_rate,String.format("手续费: %s", item.getRate()))
                .setVisible(R.id.tv_rate,item.getPayStatus()==0);
        QMUIRadiusImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        ImageLoader.getInstance().load(imageView, item.getCoinLogo());

        // Pay status picks the sign and colour of tv_count. For outflows the colour depends on
        // dark mode: color_333333 when it is on, color_ffffff when it is off. For statuses other
        // than 0 and 1, this method sets neither the text nor the colour.
        if (item.getPayStatus()==0){
            baseViewHolder.setText(R.id.tv_count, String.format("-%s", item.getAmount()+item.getCoinType()));
            if (ThemeUtils.isDarkMode()){
                baseViewHolder.setTextColor(R.id.tv_count, ContextCompat.getColor(getContext(), R.color.color_333333));
            }else {
                baseViewHolder.setTextColor(R.id.tv_count, ContextCompat.getColor(getContext(), R.color.color_ffffff));
            }
        }else if (item.getPayStatus()==1){
            baseViewHolder.setText(R.id.tv_count, String.format("+%s", item.getAmount()+item.getCoinType()));
            baseViewHolder.setTextColor(R.id.tv_count, ContextCompat.getColor(getContext(), R.color.color_ff3364));
        }



        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only business type 4 responds to taps; it passes the record's business id as a
                // long under "id" to WithdrawDetailActivity. Taps on other types do nothing.
                if(item.getBizTpe()==4){
                    Bundle bundle = new Bundle();
                    bundle.putLong("id",item.getBizId());
                    ActivityUtils.startActivity(bundle, WithdrawDetailActivity.class);
                }
            }
        });
    }



}
