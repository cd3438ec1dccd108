/*
 * Lets the user pick a coin from a list in a bottom sheet. The constructor fills a CoinAdapter
 * with a copy of the given list and marks the current coin as selected. onCreate attaches that
 * adapter, and tapping a row reports its CoinItem to the listener, then dismisses the sheet.
 * Outside touches do not close it.
 */
package com.fenvetro.provider.ui.dialog;

import com.lxj.xpopup.XPopup;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvetro.provider.R;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import app.shared.provider.databinding.PaySelectCoinDialogBinding;
import app.shared.provider.ui.adapter.CoinAdapter;

import java.util.ArrayList;
import java.util.List;

public class PaySelectCoinDialog extends BaseBottomPopup<PaySelectCoinDialogBinding> {

    private CoinAdapter adapter;
    private SelectCoinListener listener;

    public PaySelectCoinDialog(@NonNull Context context, List<? extends CoinItem> coinList, CoinItem currentCoin) {
        super(context);

        adapter = new CoinAdapter();
        // A new ArrayList is a shallow copy, so later adds or removes on the caller's list do not
        // change the rows shown.
        adapter.setNewInstance(new ArrayList<>(coinList));
        adapter.setSelectedCoin(currentCoin);
    }

    @Override
    public PaySelectCoinDialogBinding getViewBinding() {
        return PaySelectCoinDialogBinding.bind(getContentView());
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_pay_select_coin;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        viewBinding.recyclerView.setAdapter(adapter);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The lambda's adapter parameter hides the field, but both refer to the same adapter here.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    public void showDialog() {
        new XPopup.Builder(getContext())
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(Boolean.FALSE)
            .asCustom(this)
            .show();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The sheet closes on any tap, even when no listener is set.
        if (listener != null) {
            listener.onCoinSelected((CoinItem)adapter.getItem(position));
        }

        dismiss();
    }

    public void setOnSelectCoinListener(SelectCoinListener listener) {
        this.listener = listener;
    }

    /**
     * Every element of the list passed to the constructor must implement this, since rows are cast
     * back to it on selection.
     */
    public interface CoinItem {

        String getCoinLogo();

        String getCoinType();

        String getBalance();
    }

    public interface SelectCoinListener {

        void onCoinSelected(CoinItem coinItem);
    }
}
