/*
 * Bottom sheet listing payment ways loaded by a PayWayPresenter, with an add-bank-card footer.
 * onCreate builds the list and its adapter. Once the popup is ready, the presenter loads the ways,
 * and showPayWay stores the whole PayWayBean and hands its list to the adapter. Tapping a row
 * reports its index plus the whole bean to the listener, moves the check icon to that row and
 * closes the sheet. The footer opens the bank-card screen and closes the sheet. The back key and
 * outside touches do not dismiss it.
 */
package com.fenvetro.app.ui.dialog;

import com.lxj.xpopup.core.BasePopupView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenvetro.app.R;
import com.fenvetro.user.bean.PayWayBean;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.modules.main.databinding.CityPayTypeBinding;
import app.presenter2.PayWayPresenter;
import app.promote.PayWayView;
import app.ui.image.ImageLoader;

public class CityPayTypeDialog extends BaseMvpBottomPopup<CityPayTypeBinding, PayWayPresenter> implements PayWayView {
    public interface OnPayTypeSelectedListener {
        void onPayTypeSelected(int index, PayWayBean bean);
    }

    private PayTypeAdapter payTypeAdapter;
    /**
     * This is the starting selection applied to the adapter in onCreate, so the first row shows
     * the check before any tap.
     */
    private int selectedIndex = 0;
    /**
     * Holds the whole response, not one row; listeners pick the row with the index they receive.
     */
    private PayWayBean selectedPayWay;
    public OnPayTypeSelectedListener listener;

    public CityPayTypeDialog(@NonNull Context context) {
        super(context);
    }


    private void onAddBankCardClick(View v) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user_module/activity_my_bank").navigation();
        dismiss();
    }

    /**
     * The listener gets the index and the full bean, not the tapped row. The check mark then moves
     * and the sheet closes.
     */
    private void onPayTypeItemClick(BaseQuickAdapter adapter, View v, int index) {
        listener.onPayTypeSelected(index, selectedPayWay);
        payTypeAdapter.setSelectedPosition(index);
        payTypeAdapter.notifyDataSetChanged();
        dismiss();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding.payTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
        payTypeAdapter = new PayTypeAdapter();

        // The footer sits after all rows and is not an item, so it is handled by its own click
        // listener.
        View footView = LayoutInflater.from(getContext()).inflate(R.layout.footer_view_add_bank_card, null);
        footView.setOnClickListener(this::onAddBankCardClick);
        payTypeAdapter.setFooterView(footView);
        binding.payTypeList.setAdapter(payTypeAdapter);
        payTypeAdapter.setSelectedPosition(selectedIndex);
        payTypeAdapter.setOnItemClickListener(this::onPayTypeItemClick);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pay_type;
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        presenter.loadPayWays();
    }

    public BasePopupView show() {
        com.lxj.xpopup.XPopup.Builder builder = new com.lxj.xpopup.XPopup.Builder(getContext());
        builder.dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .asCustom(this);
        return super.show();
    }

    public void setOnSelectPayTypeListener(OnPayTypeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public PayWayPresenter getPresenter() {
        return new PayWayPresenter();
    }

    @Override
    public void showPayWay(PayWayBean bean) {
        selectedPayWay = bean;
        // Replacing the data redraws the rows, and the check mark follows selectedPosition, not
        // the data.
        payTypeAdapter.setNewInstance(bean.getList());
    }


    @Override
    public CityPayTypeBinding getViewBinding() {
        return CityPayTypeBinding.bind(getContentView());
    }

    public class PayTypeAdapter extends BaseQuickAdapter<PayWayBean.ListDTO, BaseViewHolder> {
        /**
         * -1 matches no row, so no check mark shows until a position is set.
         */
        private int selectedPosition = -1;

        public PayTypeAdapter() {
            super(R.layout.item_pay_type);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, PayWayBean.ListDTO listDTO) {
            ImageView logoView = holder.getView(R.id.iv_logo);
            ImageLoader.getInstance().load(logoView, listDTO.getUrl());
            // The check icon is hidden on every row except the one whose layout position equals
            // selectedPosition.
            holder.setText(R.id.tv_name, listDTO.getName())
                    .setGone(R.id.iv_check, selectedPosition != holder.getLayoutPosition());
        }


        /**
         * Rows already bound change only after the adapter is refreshed, as onPayTypeItemClick
         * does.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

    }

}
