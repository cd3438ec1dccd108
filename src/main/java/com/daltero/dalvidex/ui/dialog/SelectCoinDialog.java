/*
 * Shows a bottom popup listing coin types and reports the one the user taps. The coin passed in at
 * construction goes to the adapter. Coin types load when the popup is ready and arrive through
 * showCoinTypes. A tap forwards the item to the registered OnCoinSelectedListener and closes the
 * popup.
 */
package com.daltero.dalvidex.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltero.dalvidex.R;
import com.daltero.dalvidex.bean.GiveCoinBean;
import com.velradex.core.ui.dialog.BaseMvpBottomPopup;

import app.common.widget.decoration.ItemDecorations;
import app.give.content.databinding.SelectCoinDialogBinding;
import give.presenter.GiveCoinPresenter;
import give.view.GiveCoinView;
import give.adapter.GiveCoinAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

import java.util.List;

public class SelectCoinDialog extends BaseMvpBottomPopup<SelectCoinDialogBinding, GiveCoinPresenter>
        implements GiveCoinView {

    private GiveCoinAdapter coinAdapter;
    /**
     * May be null. It is read at click time, so it can be set after showPopup as long as that
     * happens before the user taps.
     */
    private OnCoinSelectedListener listener;

    private void onCloseClick(View view) {
        dismiss();
    }

    public SelectCoinDialog(@NonNull Context context, GiveCoinBean currentCoin) {
        super(context);
        // Built in the constructor, so the current coin is fixed before onCreate attaches the
        // adapter to the list.
        coinAdapter = new GiveCoinAdapter(currentCoin);
    }
    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_select_coin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.closeView.setOnClickListener(this::onCloseClick);
        binding.coinRecyclerView.setAdapter(coinAdapter);
        binding.coinRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider of height 1 between rows, using the given color resource.
        binding.coinRecyclerView.addItemDecoration(new ItemDecorations
                .DividerBuilder(getContext())
                .setColorRes(R.color.color_a000000)
                .setHeight(1)
                .build());
        coinAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The cast relies on the adapter holding only GiveCoinBean items, which is what
                // showCoinTypes supplies.
                GiveCoinBean giveCoinBean = (GiveCoinBean) adapter.getItem(position);
                if ( listener != null) {
                    listener.onCoinSelected(giveCoinBean);
                }
                // Dismisses even when no listener is set, so every tap closes the popup. Because
                // of destroy-on-dismiss, picking again needs a new dialog.
                dismiss();
            }
        });
    }

    @Override
    public void onPopupReady() {
        super.onPopupReady();
        presenter.loadCoinTypes();
    }

    @Override
    public void showCoinTypes(List<GiveCoinBean> coinTypes) {
        // Replaces the whole list each time coin types arrive.
        coinAdapter.setList(coinTypes);
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(Boolean.FALSE)
                .isDestroyOnDismiss(true)
                .enableDrag(false)
                .asCustom(this)
                .show();
    }

    public void setOnSelectCoinResultListener(OnCoinSelectedListener listener) {
         this.listener = listener;
    }

    @Override
    public GiveCoinPresenter getPresenter() {
        return new GiveCoinPresenter();
    }

    @Override
    public SelectCoinDialogBinding getViewBinding() {
        return SelectCoinDialogBinding.bind(getContentView());
    }

    /**
     * Receives the tapped coin. GiveListDialog uses it to reload the gifts for that coin.
     */
    public interface OnCoinSelectedListener {
        void onCoinSelected(GiveCoinBean coin);
    }
}
