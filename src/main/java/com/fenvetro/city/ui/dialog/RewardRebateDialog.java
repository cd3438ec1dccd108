/*
 * Bottom popup that lists reward rebate entries and reports the one tapped. The caller gives the
 * list with setData and a callback with setOnItemClickListener, then calls showPopup. initViews
 * hands the stored list to an inner BaseQuickAdapter, which shows each entry's coin type and a
 * bonus percentage. Tapping a row notifies the callback and dismisses the popup, while the cancel
 * text only dismisses it.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.RedPacketConfigBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.city.ui.binding.RewardRebateDialogBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.math.BigDecimal;
import java.util.List;

public class RewardRebateDialog extends BaseBottomPopup<RewardRebateDialogBinding> {
    /**
     * Read only in initViews, so setData must run before the views are built; a later call does
     * not change rows already shown.
     */
    private List<RedPacketConfigBean.RewardRebatesDTO> rewards;
    private RewardAdapter adapter;
    private OnRewardSelectListener listener;

    public RewardRebateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        super.initViews();
        adapter = new RewardAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setNewInstance(rewards);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // The row comes from the adapter's own data, which is the list passed to
                // setNewInstance.
                RedPacketConfigBean.RewardRebatesDTO reward = ((BaseQuickAdapter<RedPacketConfigBean.RewardRebatesDTO, ?>) adapter).getData().get(i);
                if (listener != null) {
                    listener.onRewardSelected(reward);
                }
                // Dismisses after every tap, even when no callback was set.
                dismiss();
            }
        });

        binding.tvCancel.setOnClickListener(v-> onCancelClick(v));
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_reward_rebate;
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at 60% of the app height, e.g. 2000 px gives 1200 px; the int cast
        // truncates.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }

    /**
     * Back press and outside taps are disabled, so in this class only a row tap or the cancel text
     * closes it; the popup is destroyed on dismiss.
     */
    public void showPopup() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public void setData(List<RedPacketConfigBean.RewardRebatesDTO> rewards) {
        this.rewards = rewards;
    }

    public void setOnItemClickListener(OnRewardSelectListener listener) {
        this.listener = listener;
    }

    public interface OnRewardSelectListener {
        void onRewardSelected(RedPacketConfigBean.RewardRebatesDTO reward);
    }

    @Override
    public RewardRebateDialogBinding getViewBinding() {
        return RewardRebateDialogBinding.bind(getContentView());
    }

    public class RewardAdapter extends BaseQuickAdapter<RedPacketConfigBean.RewardRebatesDTO, BaseViewHolder> {
        public RewardAdapter() {
            super(R.layout.item_reward_rebate);
        }

        @Override
        public void convert(BaseViewHolder helper, RedPacketConfigBean.RewardRebatesDTO item) {
            // The rate text is trimmed and parsed exactly, so a null rate or non-numeric text
            // throws here. The label shows (rate + 1) × 100 cut to an int: "0.25" gives 125, and
            // "0.255" gives 125.5, shown as 125.
            java.math.BigDecimal rate = new BigDecimal(item.getRate().trim());
            java.math.BigDecimal one = new BigDecimal(1);
            java.math.BigDecimal hundred = new BigDecimal(100);

            // The divider is hidden only on the row whose layout position is the last index of the
            // data.
            helper.setText(R.id.tv_name, item.getCoinType())
                    .setText(R.id.tv_reward,"(奖励" + rate.add(one).multiply(hundred).intValue() + "%)")
                    .setGone(R.id.line,helper.getLayoutPosition() == getData().size() - 1);
        }
    }
}
