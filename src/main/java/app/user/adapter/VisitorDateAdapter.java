/*
 * Lists seven fixed date labels, added in the constructor, each bound into tv_date of an
 * item_visitor_detail row. The no-argument addHeaderView inflates head_visitor_detail and adds it
 * as a header above those rows.
 */
package app.user.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;

public class VisitorDateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VisitorDateAdapter() {
        super(R.layout.item_visitor_detail);
        addData("昨天");
        addData("6月6日");
        addData("6月5日");
        addData("6月4日");
        addData("6月3日");
        addData("6月2日");
        addData("6月1日");
    }

    public void addHeaderView() {
        // Inflated without attaching to a parent; the adapter's header handling places it.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_visitor_detail, null, false);
        addHeaderView(headerView);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_date, item);
    }
}
