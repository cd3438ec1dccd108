/*
 * Shows a bottom popup that lists a red packet's pay ways and reports the chosen one. setRedPacket
 * must run before showDialog, because onCreate reads the bean's pay-way list and the starting
 * index that marks the checked row. A row tap sends the position, type, packet id, receiver id and
 * image url to OnSelectPayTypeListener, moves the check mark and dismisses.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketClickBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.main.city.binding.PayTypeBinding;
import app.ui.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public class PayTypeDialog extends BaseBottomPopup<PayTypeBinding> {

    private int selectedIndex = 0;

    private RedPacketClickBean redPacketBean;

    public OnSelectPayTypeListener onSelectPayTypeListener;

    public PayTypeDialog(@NonNull @NotNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.b.setLayoutManager(new LinearLayoutManager(getContext()));
        PayTypeAdapter adpater = new PayTypeAdapter();
        binding.b.setAdapter(adpater);
        List<RedPacketClickBean.ReceivePayWayListDTO> receivePayWayList = redPacketBean.getReceivePayWayList();
        adpater.setNewInstance(receivePayWayList);
        // This marks the row at selectedIndex. An index outside the list leaves every row
        // unchecked.
        adpater.setSelectedPosition(selectedIndex);
        adpater.setOnItemClickListener((adapter, view, position) -> {
            onPayTypeItemClick(receivePayWayList, adpater, adapter, view, position);
        });
    }

    private void onPayTypeItemClick(List<RedPacketClickBean.ReceivePayWayListDTO> payTypeList, PayTypeAdapter adater, BaseQuickAdapter adapter, View view, int position) {
        String type = payTypeList.get(position).getType();
        String url = payTypeList.get(position).getUrl();

        // The listener is called before the check mark moves, and it must be set because there is
        // no null check.
        onSelectPayTypeListener.onPayTypeSelected(position, type, redPacketBean.getRedPacketId(), redPacketBean.getReceiveUserId(), url);


        adater.setSelectedPosition(position);
        // setSelectedPosition does not refresh rows by itself, so a full refresh is needed to
        // redraw the check marks.
        adater.notifyDataSetChanged();
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pay_type;
    }

    public void setRedPacket(RedPacketClickBean redPacketBean, int selectedIndex) {
        this.redPacketBean = redPacketBean;
        this.selectedIndex = selectedIndex;
    }

    public void showDialog() {
        // Back press and outside touches are disabled, and a row tap dismisses the popup.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).isDestroyOnDismiss(true).dismissOnTouchOutside(false).asCustom(this).show();
    }

    public void setOnSelectPayTypeListener(OnSelectPayTypeListener onSelectPayTypeListener) {
        this.onSelectPayTypeListener = onSelectPayTypeListener;
    }

    @Override
    public PayTypeBinding getViewBinding() {
        return PayTypeBinding.bind(getContentView());
    }

    public interface OnSelectPayTypeListener {
        void onPayTypeSelected(int position, String type, int redPacketId, long receiveUserId, String imgUrl);
    }

    public class PayTypeAdapter extends BaseQuickAdapter<RedPacketClickBean.ReceivePayWayListDTO, BaseViewHolder> {

        /**
         * A value of -1 matches no row, so nothing is checked until setSelectedPosition runs.
         */
        private int selectedPosition = -1;


        public PayTypeAdapter() {
            super(R.layout.item_pay_type);
        }

        @Override
        public void convert(@NotNull BaseViewHolder holder, RedPacketClickBean.ReceivePayWayListDTO bean) {
            ImageView logoIcon = holder.getView(R.id.iv_logo);
            ImageLoader.getInstance().loadImage(logoIcon, bean.getUrl());
            holder.setText(R.id.tv_name, bean.getName())
                .setGone(R.id.iv_check, selectedPosition != holder.getLayoutPosition());
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
