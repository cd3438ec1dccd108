/*
 * Bottom popup that lists payment methods supplied through setData and reports the one the user
 * taps. onCreate builds the adapter from the payWays field, appends an inflated footer row that
 * opens MyBankActivity, and wires the row click handler. A tapped row gets a check icon, is passed
 * to the listener, and the popup is dismissed. The close icon dismisses without a callback.
 * showPopup opens it with back-press and outside-tap dismissal disabled.
 */
package com.fenvetro.user.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.user.R;
import com.fenvetro.user.bean.PayWayBean;
import com.fenvetro.user.ui.activity.MyBankActivity;
import com.velradex.core.ui.dialog.BaseBottomPopup;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import app.binding2.DialogPaymentBinding;
import app.ui.image.ImageLoader;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.XPopupUtils;

public class PaymentDialog extends BaseBottomPopup<DialogPaymentBinding> {

    private OnPaymentSelectListener listener;
    /**
     * setData only replaces this field. It must be called before onCreate, which is where the field is
     * read.
     */
    private List<PayWayBean.ValueBean> payWays = new ArrayList<>();

    public PaymentDialog(@NonNull Context context, OnPaymentSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    private void onAddBankCardClick(View v) {
        // ActivityUtils starts the activity from the current top activity. The popup is then
        // dismissed without notifying the listener.
        ActivityUtils.startActivity(MyBankActivity.class);
        dismiss();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void setListener(PayWayBean.ValueBean bean) {
        if (listener != null) {
            listener.onSelected(bean);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        PaymentMethodAdapter adapter = new PaymentMethodAdapter();
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_add_bank_card, null);
        footerView.setOnClickListener(this::onAddBankCardClick);
        // The footer is not part of getData, so it has no data index. Taps on it go to
        // onAddBankCardClick, not to the item click listener.
        adapter.setFooterView(footerView);
        adapter.setNewInstance(payWays);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener(){

            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // i counts data rows only, so it selects the ValueBean at index i of payWays.
                PayWayBean.ValueBean bean = (PayWayBean.ValueBean) baseQuickAdapter.getData().get(i);
                adapter.setSelectedPosition(i);
                adapter.notifyDataSetChanged();
                // The listener is notified before dismiss runs. A null listener is skipped inside
                // setListener.
                setListener(bean);
                dismiss();
            }
        });

        binding.ivClose.setOnClickListener(this::onCloseClick);

    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_payment;
    }

    @Override
    public int getMaxHeight() {
        // Height cap is 60% of XPopupUtils.getAppHeight(getContext()), truncated. For example, 2000 gives 1200.
        return (int) (XPopupUtils.getAppHeight(getContext()) * 0.6f);
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public void setData(List<PayWayBean.ValueBean> payWays) {
        this.payWays = payWays;
    }

    @Override
    public DialogPaymentBinding getViewBinding() {
                return DialogPaymentBinding.bind(getContentView());

    }

    public class PaymentMethodAdapter extends BaseQuickAdapter<PayWayBean.ValueBean, BaseViewHolder> {
        /**
         * -1 matches no layout position, so no check icon shows until the first tap.
         */
        private int selectedPosition = -1;

        public PaymentMethodAdapter() {
            super(R.layout.item_payment);
        }

        @Override
        public void convert(BaseViewHolder holder, PayWayBean.ValueBean item) {
            holder.setText(R.id.tv_name, item.getName())
                    .setGone(R.id.iv_check, selectedPosition != holder.getLayoutPosition());
            QMUIRadiusImageView imageView = holder.getView(R.id.iv_logo);
            // The logo is loaded from item.getUrl each time a row is bound, including each rebind
            // triggered by notifyDataSetChanged.
            ImageLoader.getInstance().loadImage(imageView,item.getUrl());
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }
    }

    public interface OnPaymentSelectListener {
        void onSelected(PayWayBean.ValueBean bean);
    }
}
