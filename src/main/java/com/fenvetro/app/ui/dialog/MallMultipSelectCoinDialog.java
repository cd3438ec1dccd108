/*
 * Bottom popup listing coins through a MallMultiCoinAdapter shown in c, with the given coin marked
 * as selected. Picking a coin in the adapter dismisses the popup and forwards that coin to the
 * CoinSelectListener. mode decides whether d is shown.
 */
package com.fenvetro.app.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvetro.app.R;
import com.fenvetro.app.bean.MallCoinBean;
import com.fenvetro.app.databinding.DialogMallMultipSelectCoinBinding;
import app.ui.adapter.MallMultiCoinAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.velradex.core.ui.dialog.BaseBottomPopup;

import java.util.List;

public class MallMultipSelectCoinDialog extends BaseBottomPopup<DialogMallMultipSelectCoinBinding> {

    /**
     * Mode values for the constructor: MODE_HIDDEN hides d and MODE_VISIBLE shows it.
     */
    public static final int MODE_HIDDEN = 0;
    public static final int MODE_VISIBLE = 1;
    /**
     * Created with the dialog and filled in the constructor, before onCreate attaches it to c.
     */
    private MallMultiCoinAdapter coinAdapter = new MallMultiCoinAdapter();
    private int mode;
    private CoinSelectListener listener;

    public MallMultipSelectCoinDialog(@NonNull Context context, MallCoinBean selectedCoin, List<MallCoinBean> coins, int mode) {
        super(context);
        coinAdapter.setNewInstance(coins);
        coinAdapter.setSelectedCoin(selectedCoin);
        this.mode = mode;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_mall_multip_select_coin;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding.c.setAdapter(coinAdapter);
        binding.c.setLayoutManager(new LinearLayoutManager(getContext()));
        coinAdapter.setOnSelectCoinListener(this::onCoinSelected);
        // Any mode other than 0 or 1 leaves d with its layout visibility.
        if (mode == MODE_HIDDEN) {
            binding.d.setVisibility(View.GONE);
        } else if (mode == MODE_VISIBLE) {
            binding.d.setVisibility(View.VISIBLE);
        }
    }

    private void onCoinSelected(MallCoinBean coinBean) {
        // Dismissed first; the listener, when set, gets the coin afterwards. Without a listener
        // the pick only closes the popup.
        dismiss();
        if (listener != null) {
            listener.onCoinSelect(coinBean);
        }
    }

    public BasePopupView show() {
        // Back presses do not close this popup.
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .asCustom(this);
        return super.show();
    }

    public void setOnSelectCoinListener(CoinSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public DialogMallMultipSelectCoinBinding getViewBinding() {
        return DialogMallMultipSelectCoinBinding.bind(getContentView());
    }

    public interface CoinSelectListener {
        void onCoinSelect(MallCoinBean coinBean);
    }
}
