/*
 * A bottom sheet listing payment methods supplied through setData, with a footer row that opens
 * the bank-card screen. Tapping a method marks it with the check icon, hands the PayWayBean to the
 * listener and dismisses. The adapter receives payWays only in onCreate, so setData must be called
 * before the popup is shown; a later call replaces only the field.
 */
package com.fenvetro.city.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.city.R;
import com.fenvetro.city.bean.PayWayBean;
import com.velradex.core.ui.dialog.BaseBottomPopup;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.ui.image.ImageLoader;
import app.city.ui.binding.DialogRedPacketPaymentBinding;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description 红包支付方式弹窗
 */
public class RedPacketPaymentDialog extends BaseBottomPopup<DialogRedPacketPaymentBinding> {

    /**
     * Starts empty, so showing the sheet without setData lists no methods, only the footer.
     */
    private List<PayWayBean> payWays = new ArrayList<>();
    private OnPayWaySelectedListener listener;

    public RedPacketPaymentDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Opens the bank-card route, then closes the sheet.
     */
    private void onAddBankCardClick(View view) {
        ARouter.getInstance().build("/user_module/activity_my_bank").navigation();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PayWayAdapter adapter = new PayWayAdapter();
        // Inflated with no parent and attached as the adapter footer, so it sits below every
        // payment row and is not part of getData().
        View view = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_add_bank_card, null);
        view.setOnClickListener(this::onAddBankCardClick);
        adapter.setFooterView(view);
        // The adapter is handed the list held in payWays when onCreate runs, not a snapshot of
        // later setData calls.
        adapter.setNewInstance(payWays);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // position indexes getData(), so the footer row never reaches this cast.
                PayWayBean bean = (PayWayBean) baseQuickAdapter.getData().get(position);
                // Records the tapped row so the next convert pass shows its check icon. The full
                // refresh re-binds every row, which hides the check on the previously selected
                // one.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onPayWaySelected(bean);
                }
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_red_packet_payment;
    }

    @Override
    public int getMaxHeight() {
        // Caps the sheet at 60% of the app height, e.g. 1200 px on a 2000 px tall window.
        return (int) (com.lxj.xpopup.util.XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }


    public void showDialog() {
        new com.lxj.xpopup.XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public void setData(List<PayWayBean> list) {
        payWays = list;
    }

    public void setListener(OnPayWaySelectedListener listener) {
        this.listener = listener;
    }

    public interface OnPayWaySelectedListener {
        void onPayWaySelected(PayWayBean bean);
    }

    @Override
    public DialogRedPacketPaymentBinding getViewBinding() {
        return DialogRedPacketPaymentBinding.bind(getContentView());
    }

    public class PayWayAdapter extends BaseQuickAdapter<PayWayBean, BaseViewHolder> {

        /**
         * -1 matches no row, so every check icon starts hidden until a row is tapped.
         */
        private int selectedPosition = -1;

        public PayWayAdapter() {
            super(R.layout.item_red_packet_payment);
        }

        @Override
        public void convert(BaseViewHolder holder, PayWayBean bean) {
            // The check icon is visible only on the row whose layout position equals
            // selectedPosition.
            holder.setGone(R.id.iv_check, selectedPosition != holder.getLayoutPosition());

            TextView tvName = (TextView) holder.getView(R.id.tv_name);

            // Type 4 appends the balance, e.g. name "Wallet" and balance "12.50" give
            // "Wallet（余额：12.50）".
            if ((byte) 4 == bean.getType()) {//钱包余额
                tvName.setText(String.format("%s（余额：%s）", bean.getName(), bean.getBalance()));
            } else if ((byte) 8 == bean.getType()) {//银行卡
                // Shows only the last four characters of the card number, e.g. "6222001234567890"
                // becomes "…（7890）". The number must be at least four characters long.
                String bankCardNo = bean.getBankCardNo();
                tvName.setText(String.format("%s（%s）", bean.getBankName(),
                        bankCardNo.substring(bankCardNo.length() - 4, bankCardNo.length())));
            } else {
                tvName.setText(bean.getName());
            }

            QMUIRadiusImageView ivLogo = (QMUIRadiusImageView) holder.getView(R.id.iv_logo);
            ImageLoader.getInstance().load(ivLogo, bean.getUrl());
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }

}
